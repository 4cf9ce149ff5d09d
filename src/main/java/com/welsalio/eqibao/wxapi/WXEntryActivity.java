/*
 * Receives WeChat callbacks through the Umeng library's WeChat callback activity and adds no
 * handling of its own.
 */
package com.welsalio.eqibao.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/** 微信相关回调接口 */
public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
    }
}
