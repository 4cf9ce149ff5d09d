/*
 * Gives every screen one fixed setup and teardown order and a set of fragment navigation calls.
 * Almost all navigation, back and touch calls go to one FragmentDelegate built with this activity.
 * onCreate sets the entry transition, inflates the subclass layout, starts the delegate, binds
 * views, pushes the activity onto ActivityStack, injects router fields and finally calls initView.
 * onDestroy undoes these in turn: the delegate first, then the view binding, then stack removal,
 * and super last. Subclasses supply only getLayoutId and initView.
 */
package com.welsalio.eqibao.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.ActivityStack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.main.MainActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import fragmentation.support.host.ActivityHost;
import fragmentation.support.host.FragmentAnimatorHost;
import fragmentation.support.host.FragmentDelegate;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends RxAppCompatActivity implements ActivityHost {

    private Unbinder unbinder;
    /**
     * Built when the field is initialised, so it exists before onCreate. It is the same instance
     * getSupportDelegate returns, so callers and this class share one navigation state.
     */
    public final FragmentDelegate supportDelegate = new FragmentDelegate(this);

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        supportDelegate.showHideFragment(showFragment, hideFragment);
    }


    public void startFragment(ISupportFragment toFragment){
       supportDelegate.startFragment(toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode){
        supportDelegate.startForResult(toFragment,requestCode);
    }

    /**
     * Looks the fragment up directly in the support fragment manager rather than going through the
     * delegate.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    public void startFragmentForResult(ISupportFragment toFragment,int requestCode){
        supportDelegate.startFragmentForResult(toFragment,requestCode);
    }


    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }




    public void popFragment( ISupportFragment fragment){
        supportDelegate.popFragment(fragment);
    }

    public void popToFragment( ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment){
        supportDelegate.popToFragment(toFragment,targetFragmentClass,includeTargetFragment);
    }




    /**
     * Read once in onCreate and passed to setContentView, so it must name a layout resource.
     */
    public abstract int getLayoutId();

    /**
     * Called last in onCreate, after views are bound, the activity is on the stack and router
     * fields are injected.
     */
    public abstract void initView();

    public void loadMultiRootFragment(int containerId, int showPosition, ISupportFragment... toFragments){
        supportDelegate.loadMultiRootFragment(containerId,showPosition,toFragments);
    }


    public void loadRootFragment(int containerId,@NonNull ISupportFragment toFragment){
        supportDelegate.loadRootFragment(containerId,toFragment);
    }

    public void replaceRootFragment(int containerId,ISupportFragment toFragment,boolean addToBack,boolean animated){
        supportDelegate.replaceRootFragment(containerId,toFragment,addToBack,animated);
    }

    public void popTopFragment(){
        supportDelegate.popTopFragment();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate gets the event first; if it returns true, the activity's normal dispatch is
        // skipped entirely.
        return supportDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    public void popToClass(Class<?> targetActivityClass, boolean includeTargetActivity){
        supportDelegate.popToClass(targetActivityClass,includeTargetActivity);
    }


    @Override
    public void finish() {
        super.finish();
        // MainActivity keeps the default exit transition; every other subclass slides out using
        // the left-in and right-out pair.
        if(!(this instanceof MainActivity)) {
            overridePendingTransition(R.anim.anim_slide_left_in, R.anim.anim_slide_right_out);
        }
    }

    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }


    public void popToAfter(Class<?> targetFragmentClass, boolean includeTargetFragment,Runnable runnable){
        supportDelegate.popToAfter(targetFragmentClass,includeTargetFragment,runnable);
    }

    @Override
    public FragmentAnimator createFragmentAnimator() {
        // The enter and exit pair applies to forward navigation and the pop pair to going back, so
        // a pushed fragment slides in from the right and a popped one returns from the left.
        FragmentAnimator fragmentAnimator=new FragmentAnimator();
        fragmentAnimator.setEnter(R.anim.anim_slide_right_in);
        fragmentAnimator.setExit(R.anim.anim_slide_right_out);
        fragmentAnimator.setPopEnter(R.anim.anim_slide_left_in);
        fragmentAnimator.setPopExit(R.anim.anim_slide_left_out);
        return  fragmentAnimator;

    }



    /**
     * popAnim is handed to the delegate unchanged as the animation resource for this pop.
     */
    public void popToAfterWithAnim(Class<?> targetFragmentClass, boolean includeTargetFragment,Runnable runnable,int popAnim){
        supportDelegate.popToAfterWithAnim(targetFragmentClass,includeTargetFragment,runnable,popAnim);

    }

    public void hideFragment(ISupportFragment hideFragment,boolean animated){
        supportDelegate.hideFragment(hideFragment,animated);
    }





    @Override
    public void onBackPressed() {
        supportDelegate.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity slides in from the right and the previous one slides out to the left,
        // matching the forward direction used for fragments.
        overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_slide_left_out);
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up views in the inflated layout.
        setContentView(getLayoutId());//设置布局
        supportDelegate.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);//绑定控件
        // Every push here is paired with the remove in onDestroy, so the stack only holds
        // activities that have not been destroyed.
        ActivityStack.getInstance().push(this);
        ARouter.getInstance().inject(this);//路由注入
        initView();//初始化控件和数据
    }

    @Override
    public void onDestroy() {
        supportDelegate.onDestroy();
        // Null when onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();//释放绑定的控件
        }

        ActivityStack.getInstance().remove(this);
        // Runs after all cleanup, so the delegate and the bindings are released while the activity
        // is still intact.
        super.onDestroy();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The delegate's post-create step runs only after the framework's own.
        supportDelegate.onPostCreate(savedInstanceState);
    }




    @Override
    public FragmentAnimatorHost getFragmentAnimatorHost() {
        return supportDelegate.getFragmentAnimatorHost();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void setBackgroundRes(@DrawableRes int resId){
        supportDelegate.setBackgroundRes(resId);
    }


    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }

    @Override
    public FragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    public void startWithPop(ISupportFragment toFragment ){
        supportDelegate.startWithPop(toFragment);
    }





}
