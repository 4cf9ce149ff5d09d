/*
 * Copies the "current_tab_index" intent extra into MyOrdersActivity.currentTabIndex when ARouter
 * injection runs. The field's current value is the default, so it stays unchanged when the extra
 * is absent.
 */
package com.welsalio.eqibao.module.order.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrdersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrdersActivity substitute = (MyOrdersActivity) target;
    substitute.currentTabIndex = substitute.getIntent().getIntExtra("current_tab_index", substitute.currentTabIndex);
  }
}
