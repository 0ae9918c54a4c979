package com.bravovel.push

import cn.jpush.android.service.JCommonService

/**
 * Subclasses JCommonService with no overrides, so all its behaviour comes from the JPush base
 * class.
 */
class PushService : JCommonService()
