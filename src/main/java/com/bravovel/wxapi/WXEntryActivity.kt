/*
 * Receives callbacks from the WeChat SDK for the launch intent and any later intent delivered to
 * this activity, posts the auth code of a successful login authorization as a sticky bus event,
 * and then closes the activity.
 */
package com.bravovel.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BusUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.bravovel.MyApp

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands the launch intent to the WeChat API, which calls back onReq or onResp here; if
        // wxApi is null nothing is dispatched.
        MyApp.app.wxApi?.handleIntent(intent, this);
    }
    override fun onReq(req: BaseReq?) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent see the new one rather than the
        // launch intent.
        setIntent(intent)
        MyApp.app.wxApi?.handleIntent(intent, this);
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The cast is reached only for COMMAND_SENDAUTH responses, so baseResp is
                    // expected to be a SendAuth.Resp here.
                    val resp = baseResp as SendAuth.Resp
                    // 把登录授权的code发送出去
                    BusUtils.postSticky("bus_tag_wechat_login", resp.code)
                }
            }
        }
        // Runs for every response type and error code, so the activity never stays open after a
        // response.
        finish()
    }
}
