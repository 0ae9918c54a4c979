/*
 * An empty BaseViewModel subclass that declares no state or methods of its own.
 */
package com.bravovel.ui.viewmodel

import com.xz.base.mvvm.BaseViewModel

class MainViewModel : BaseViewModel()
