/*
 * When ARouter injects InquireActivity, copies the launching intent's extras into its paramType
 * and paramTitle fields. A missing type extra is logged, not thrown, so the field stays null.
 */
package com.welsalio.eqibao.module.inquire;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InquireActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InquireActivity substitute = (InquireActivity)target;
    substitute.paramType = substitute.getIntent().getStringExtra(InquireActivity.KEY_PARAMS_TYPE);
    if (null == substitute.paramType) {
      Log.e("ARouter::", "The field 'type' is null, in class '" + InquireActivity.class.getName() + "!");
    }

    // The title is optional, so nothing is logged when it is absent.
    substitute.paramTitle = substitute.getIntent().getStringExtra(InquireActivity.KEY_PARAMS_TITLE);
  }
}
