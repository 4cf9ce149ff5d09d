/*
 * Fills WebActivity's routed fields from its launching Intent. title and url come from the
 * params_title and params_url string extras, which are null when absent. showConfirm comes from
 * params_show_confirm and falls back to the field's current value.
 */
package com.welsalio.eqibao.module.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("params_title");
    substitute.url = substitute.getIntent().getStringExtra("params_url");
    substitute.showConfirm = substitute.getIntent().getBooleanExtra("params_show_confirm", substitute.showConfirm);
  }
}
