/*
 * Fills QueryActivity.fragmentFlag from the "fragment_flag" intent extra. If the extra is absent,
 * the field keeps its current value.
 */
package com.welsalio.eqibao.module.query;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QueryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every inject call, even though the only value
    // filled here is an int extra.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QueryActivity substitute = (QueryActivity)target;
    substitute.fragmentFlag = substitute.getIntent().getIntExtra("fragment_flag", substitute.fragmentFlag);
  }
}
