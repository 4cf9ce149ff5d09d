/*
 * Fills a ServiceListActivity's title, id and notTab fields from its launch intent extras when
 * ARouter calls inject with that activity as target.
 */
package com.welsalio.eqibao.module.servicelist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ServiceListActivity substitute = (ServiceListActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.id = substitute.getIntent().getStringExtra("id");
    // Passing the field as the default keeps its current value when the intent has no not_tab
    // extra.
    substitute.notTab = substitute.getIntent().getBooleanExtra("not_tab", substitute.notTab);
  }
}
