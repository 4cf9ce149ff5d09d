/*
 * Copies the "id" intent extra into ServiceDetailsActivity.serviceId when ARouter injects the
 * activity.
 */
package com.welsalio.eqibao.module.servicedetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceDetailsActivity substitute = (ServiceDetailsActivity)target;
    // getStringExtra gives null when the intent carries no "id" extra.
    substitute.serviceId = substitute.getIntent().getStringExtra("id");
  }
}
