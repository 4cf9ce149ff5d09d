/*
 * Fills CorpActivity's routed fields from the launching intent when ARouter injects the activity.
 */
package com.welsalio.eqibao.module.corp;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CorpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CorpActivity substitute = (CorpActivity)target;
    // The current field value is the default, so a missing extra leaves fragmentFlag at 0, which
    // is TYPE_BUY.
    substitute.fragmentFlag = substitute.getIntent().getIntExtra("fragment_flag", substitute.fragmentFlag);
    // With no extra, corpId becomes null.
    substitute.corpId = substitute.getIntent().getStringExtra(CorpActivity.CORP_ID);
  }
}
