/*
 * Reuses RechargeRecordActivity and replaces only its title and its loader, which asks the view
 * model for transaction records by id and current page.
 */
package com.lansano.app.android.huijiahealth.ui.record;

/**
 * 交易记录：与充值记录同一页面，记录取自交易记录接口
 */
public final class TransactionRecordActivity extends RechargeRecordActivity {
    @Override
    protected String recordTitle() {
        return "交易记录";
    }

    @Override
    protected void loadRecord() {
        access$getViewModel$p(this).transactionRecord(getId(), access$getCurrentPage$p(this));
    }
}
