/*
 * Holds service_id plus the fields used by all of the note forms, flattened into one object that
 * Gson serializes under the @SerializedName keys. Each note creates its own NoteForm with the
 * service id and calls only the setters for its own fields, so the other fields keep their null
 * default. Because the notes use a Gson built with serializeNulls, the JSON lists every key. For
 * example, a ControlHostingNote yields values only for service_id and tax_type, and null for all
 * the others. Apart from getServiceId, the class has only setters.
 */
package app.account.note.form;

import com.google.gson.annotations.SerializedName;

public class NoteForm {

    // 业务ID
    @SerializedName("service_id")       private String serviceId;

    // ---------------- 公司注册 7 -----------------

    @SerializedName("corp_name")        private String corpName;       // 公司名称 (公司注册为拟定公司名称第一选项)
    /**
     * bck_name_one through bck_name_four are filled by CorporationRegNote from its four
     * alternative-name inputs.
     */
    @SerializedName("bck_name_one")     private String bckNameOne;     // 公司名称备选一
    @SerializedName("bck_name_two")     private String bckNameTwo;     // 公司名称备选二
    @SerializedName("bck_name_three")   private String bckNameThree;   // 公司名称备选三
    @SerializedName("bck_name_four")    private String bckNameFour;    // 公司名称备选四

    /**
     * CorporationRegNote, CorporationReviseNote, CancellationNote, FinancialAdvisoryNote and
     * FinancialAuditNote all write corp_name; each passes null for an empty input.
     */
    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setBckNameOne(String bckNameOne) {
        this.bckNameOne = bckNameOne;
    }

    public void setBckNameTwo(String bckNameTwo) {
        this.bckNameTwo = bckNameTwo;
    }

    public void setBckNameThree(String bckNameThree) {
        this.bckNameThree = bckNameThree;
    }

    public void setBckNameFour(String bckNameFour) {
        this.bckNameFour = bckNameFour;
    }

    // ---------------- 发票核定 16 ----------------

    @SerializedName("tax_type")         private String taxType;        // 纳税方式
    @SerializedName("invoice_num")      private String invoiceNum;     // 发票数量
    @SerializedName("invoice_version")  private String invoiceVersion; // 发票版
    @SerializedName("invoice_type")     private String invoiceType;    // 发票种类

    /**
     * tax_type is shared: InvoiceApprovedNote, ControlHostingNote and FinancialAdvisoryNote each
     * store a checked radio label here.
     */
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setInvoiceVersion(String invoiceVersion) {
        this.invoiceVersion = invoiceVersion;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    // ---------------- 公司注销 43 ----------------

    @SerializedName("trade_status")     private String tradeStatus;     // 营业执照是否处于注销状态
    /**
     * trade_status and ledger_status hold the checked labels of CancellationNote's two radio
     * groups.
     */
    @SerializedName("ledger_status")    private String ledgerStatus;    // 账本是否存在

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setLedgerStatus(String ledgerStatus) {
        this.ledgerStatus = ledgerStatus;
    }

    // ---------------- 公司信息变更  8 ----------------

    @SerializedName("origin_info")    private String originInfo;    // 变更前信息
    @SerializedName("revise_info")    private String reviseInfo;    // 变更后信息

    /**
     * origin_info and revise_info take CorporationReviseNote's before and after text, or null when
     * that text is empty.
     */
    public void setOriginInfo(String originInfo) {
        this.originInfo = originInfo;
    }

    public void setReviseInfo(String reviseInfo) {
        this.reviseInfo = reviseInfo;
    }

    // ---------------- 企业全代账 12 ----------------

    @SerializedName("has_control")     private String hasControl;       // 是否有企业法人或者股东的控制权
    @SerializedName("need_invoice")    private String needInvoice;      // 是否需要开具发票

    /**
     * AgentAccountingNote fills has_control from its invoiceGroup and need_invoice from its
     * taxTypeGroup.
     */
    public void setHasControl(String hasControl) {
        this.hasControl = hasControl;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    // ---------------- 审计 19 ----------------

    @SerializedName("audit_intent")    private String auditIntent;   // 计划融资用途

    /**
     * Set by FinancialAuditNote from its intent input; null when that input is empty.
     */
    public void setAuditIntent(String auditIntent) {
        this.auditIntent = auditIntent;
    }

    // ---------------- 财务顾问 18 ----------------

    @SerializedName("advisory_type")    private String advisoryType;   // 顾问类型

    /**
     * Set by FinancialAdvisoryNote from the checked label of its typeGroup.
     */
    public void setAdvisoryType(String advisoryType) {
        this.advisoryType = advisoryType;
    }

    // ---------------- 企业后续托管 (控税托管) ----------------

    @SerializedName("has_address")    private String hasAddress;    // 是否有实际经营场所

    public void setHasAddress(String hasAddress) {
        this.hasAddress = hasAddress;
    }

    // ---------------- 有限公司设立 ----------------

    @SerializedName("is_defense")     private String defense;      // 是否设立董事、股东会
    /**
     * corp_type and reg_address are written by AccountOpeningNote, not by CorporationRegNote.
     */
    @SerializedName("corp_type")      private String corpType;     // 拟定公司类型
    @SerializedName("reg_address")    private String regAddress;   // 注册地址

    public void setDefense(String defense) {
        this.defense = defense;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public void setRegAddress(String regAddress) {
        this.regAddress = regAddress;
    }

    // ---------------- 资金托管 11 ----------------

    @SerializedName("funds_type")     private String fundsType;    // 托管类型
    @SerializedName("funds_flows")    private String fundsFlows;   // 资金流水

    /**
     * FundsNote stores its checked hosting-type label here, and its flows text (or null) in
     * funds_flows.
     */
    public void setFundsType(String fundsType) {
        this.fundsType = fundsType;
    }

    public void setFundsFlows(String fundsFlows) {
        this.fundsFlows = fundsFlows;
    }

    // ---------------- 注册地址银行账户开户 25 ----------------

    @SerializedName("bank_account")    private String bankAccount;     // 开具基本账户类型

    /**
     * Holds the checked label of AccountOpeningNote's bank account group.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    // ---------------- title review ----------------

    @SerializedName("title_intent")    private String titleIntent;     // 职称用途

    public void setTitleIntent(String titleIntent) {
        this.titleIntent = titleIntent;
    }

    // ---------------- enhance education 26 ----------------

    @SerializedName("education_intent")     private String educationIntent;     // 报考意向
    @SerializedName("education_ways")       private String educationWays;        // 学习方式

    /**
     * EnhanceEducationNote sets education_intent and education_ways, each to null when its input
     * is empty.
     */
    public void setEducationIntent(String educationIntent) {
        this.educationIntent = educationIntent;
    }

    public void setEducationWays(String educationWays) {
        this.educationWays = educationWays;
    }

    @SerializedName("ss_first_time")       private String ssFirstTime;        // 第一次增员

    public void setSsFirstTime(String ssFirstTime) {
        this.ssFirstTime = ssFirstTime;
    }

    /**
     * This is the only constructor, so every form carries a service id from the start. The notes
     * pass in the id given to their own constructor, null included.
     */
    public NoteForm(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
