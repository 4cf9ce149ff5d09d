/*
 * Keeps the user's profile, company and share details as strings in the private "user_info"
 * SharedPreferences file, behind one lazily created shared instance. Every setter writes with
 * apply(), so getters see the new value at once while the disk write finishes later. Getters
 * differ in their default for a missing key: most give null, the company fields and the token give
 * an empty string, and the share description gives a fixed non-empty text.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welsalio.eqibao.module.MApplication;

public class UserInfoStore {

    /**
     * The holder's static field is created on first use of the holder class, which the JVM does
     * only once, even across threads.
     */
    public static UserInfoStore getInstance(){
        return UserInfoStore.UserInfoHolder.getInstance();
    }

    public static class UserInfoHolder {
        private static UserInfoStore instance = new UserInfoStore();

        private UserInfoHolder() {}

        public static UserInfoStore getInstance(){
            return instance;
        }
    }

    private SharedPreferences mShared;

    /**
     * Key names inside the user_info file; renaming one leaves values saved under the old name
     * unreadable.
     */
    private static final String tokenKey = "token";//令牌
    private static final String userIdKey = "user_id";//用户id
    private static final String phoneKey = "phone";//手机号
    private static final String qrCodeImgKey = "qr_code_img";//二维码图片
    private static final String qrCodeUrlKey = "qr_code_url";//二维码
    private static final String avatarKey = "avatar";//头像
    private static final String nickNameKey = "nick_name";//昵称
    private static final String nameKey = "name";//姓名
    private static final String cardKey = "card";
    private static final String pointKey = "point";//积分
    private static final String balanceKey = "balance";//余额
    private static final String codeKey = "code";

    private static final String corpTitleKey = "corp_title";//公司名称
    private static final String corpLicenseKey = "corp_license";//营业执照
    private static final String corpStatusKey = "corp_status";//公司状态

    private static final String shareDescKey = "share_desc";//分享描述
    private static final String shareUrlKey = "share_url";//分享链接
    private static final String shareCodeKey = "share_code";


    private UserInfoStore(){
        // Runs once, at that first use, so MApplication.getApp() must already return a context
        // then.
        mShared = MApplication.getApp().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public void setCorpTitle(String corpTitle) {
        mShared.edit().putString(corpTitleKey, corpTitle).apply();
    }

    public void setName(String name) {
        mShared.edit().putString(nameKey, name).apply();
    }

    public void setNickName(String nickName) {
        mShared.edit().putString(nickNameKey, nickName).apply();
    }

    public void setPhone(String phone) {
        mShared.edit().putString(phoneKey, phone).apply();
    }

    public void setPoint(String point) {
        mShared.edit().putString(pointKey, point).apply();
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        mShared.edit().putString(qrCodeUrlKey, qrCodeUrl).apply();
    }

    /**
     * The three share values go through one editor, so they are applied together rather than one
     * at a time.
     */
    public void setShareInfo(String desc, String url, String code){
        mShared.edit().putString(shareDescKey, desc).putString(shareUrlKey, url).putString(shareCodeKey, code).apply();
    }

    public void setToken(String token) {
        mShared.edit().putString(tokenKey, token).apply();
    }

    public void setUserId(String userId) {
        mShared.edit().putString(userIdKey, userId).apply();
    }

    /**
     * Removes every key in the user_info file, the token included, so isLoggedIn() returns false
     * afterward.
     */
    public void clear2() {
        mShared.edit().clear().apply();
    }

    public String getAvatar() {
        return mShared.getString(avatarKey,null);
    }

    public String getBalance() {
        return mShared.getString(balanceKey,null);
    }

    public String getCard() {
        return mShared.getString(cardKey,null);
    }

    public String getCode() {
        return mShared.getString(codeKey,null);
    }

    /**
     * Company license, status and title default to "" rather than null.
     */
    public String getCorpLicense() {
        return mShared.getString(corpLicenseKey,"");
    }

    public String getCorpStatus() {
        return mShared.getString(corpStatusKey,"");
    }

    public String getCorpTitle() {
        return mShared.getString(corpTitleKey, "");
    }

    public String getName() {
        return mShared.getString(nameKey,null);
    }

    public String getNickName() {
        return mShared.getString(nickNameKey,null);
    }

    public String getPhone() {
        return mShared.getString(phoneKey,null);
    }

    public String getPoint() {
        return mShared.getString(pointKey,null);
    }

    public String getQrCodeUrl() {
        return mShared.getString(qrCodeUrlKey,null);
    }

    public String getShareCode(){
        return mShared.getString(shareCodeKey, null);
    }

    public String getShareDesc(){
        // Falls back to a fixed text when no description is saved, unlike the other share getters,
        // which give null.
        return mShared.getString(shareDescKey, "e企宝");
    }

    public String getShareUrl(){
        return mShared.getString(shareUrlKey, null);
    }

    /**
     * Gives "" when no token is stored, so callers can use it without a null check; isLoggedIn()
     * tests emptiness rather than relying on this default.
     */
    public String getToken() {
        return mShared.getString(tokenKey,"");
    }

    public String getUserId() {
        return mShared.getString(userIdKey,null);
    }

    public boolean isLoggedIn(){
        // True only for a stored, non-empty token; a token set to "" or null counts as logged out.
        return !TextUtils.isEmpty(mShared.getString(tokenKey, null));
    }

    public void setAvatar(String avatar) {
        mShared.edit().putString(avatarKey, avatar).apply();
    }

    public void setBalance(String balance) {
        mShared.edit().putString(balanceKey, balance).apply();
    }

    public void setCard(String card) {
        mShared.edit().putString(cardKey, card).apply();
    }

    public void setCode(String code) {
        mShared.edit().putString(codeKey, code).apply();
    }

    public void setCorpLicense(String corpLicense) {
        mShared.edit().putString(corpLicenseKey, corpLicense).apply();
    }

    public void setCorpStatus(String corpStatus) {
        mShared.edit().putString(corpStatusKey, corpStatus).apply();
    }

}
