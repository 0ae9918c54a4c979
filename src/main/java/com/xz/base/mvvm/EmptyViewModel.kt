/*
 * BaseViewModel with nothing added, for screens needing only the shared events.
 */
package com.xz.base.mvvm

class EmptyViewModel : BaseViewModel()
