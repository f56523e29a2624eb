/*
 * Shows one mutual-aid record's details, picked by the "id" intent extra, and links from it to
 * related screens. It asks the view model to load the record, then observes each of its LiveData
 * values and copies them into the matching views. pid and balanceRemark are kept in fields rather
 * than shown, because the click handlers read them later. Until the load delivers, those fields
 * are still null, so a click before that passes null to the recharge screen or the explanation
 * dialog. The transaction-record, recharge-record and recharge screens all receive the same "id"
 * extra that opened this one.
 */
package com.lansano.app.android.huijiahealth.ui.mutualaid;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansano.app.android.huijiahealth.R;
import com.lansano.app.android.huijiahealth.data.entity.BalanceRemark;
import com.lansano.app.android.huijiahealth.databinding.MutualAidDetailsBinding;
import com.lansano.app.android.huijiahealth.ui.BaseActivity;
import com.lansano.app.android.huijiahealth.ui.recharge.RechargeActivity;
import com.lansano.app.android.huijiahealth.ui.record.RechargeRecordActivity;
import com.lansano.app.android.huijiahealth.ui.record.TransactionRecordActivity;

import org.jetbrains.annotations.Nullable;

/**
 * 互助详情activity
 */
public final class MutualAidDetailsActivity extends BaseActivity<MutualAidDetailsBinding> {

    /**
     * id and joinLvyi come from the launching intent, and pid comes from the load result; all
     * three are forwarded when the recharge button starts RechargeActivity.
     */
    private String pid, id, joinLvyi;
    /**
     * Latest remark delivered by the view model, passed to the explanation dialog when the icon is
     * tapped.
     */
    private BalanceRemark balanceRemark;
    private MutualAidDetailsViewModel viewModel;

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        //设置标题
        TextView textTitle = findViewById(R.id.textTitle);
        textTitle.setText(getString(R.string.mutual_aid_details));

        // ViewModelProviders.of(this) returns the instance scoped to this activity, so the same
        // view model is handed back after a configuration change.
        viewModel = ViewModelProviders.of(this).get(MutualAidDetailsViewModel.class);
        id = getIntent().getStringExtra("id");
        joinLvyi = getIntent().getStringExtra("join_lvyi");
        // Starts loading the record; the results reach this screen only through the LiveData
        // values observed below.
        viewModel.mutualAidDetails(id);

        viewModel.getPid().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String pid) {
                // Only stored, not displayed; it is read when the recharge button builds its
                // intent.
                MutualAidDetailsActivity.this.pid = pid;
            }
        });
        viewModel.getUsername().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String username) {
                // Each observer looks up its view on every change, and a null value shows as empty
                // text.
                TextView textName = findViewById(R.id.aidDetailsTextName);
                textName.setText(username);
            }
        });

        viewModel.getIdCardNo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String idCardNo) {
                TextView textIDCard = findViewById(R.id.aidDetailsTextIDCard);
                textIDCard.setText(idCardNo);
            }
        });

        viewModel.getStatusTxt().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String statusTxt) {
                TextView aidDetailsTextStatus = findViewById(R.id.aidDetailsTextStatus);
                aidDetailsTextStatus.setText(statusTxt);
            }
        });

        viewModel.getAddDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String addDate) {
                TextView aidDetailsTextJoinTime = findViewById(R.id.aidDetailsTextJoinTime);
                aidDetailsTextJoinTime.setText(addDate);
            }
        });

        viewModel.getBalance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String balance) {
                TextView aidDetailsTextBalance = findViewById(R.id.aidDetailsTextBalance);
                aidDetailsTextBalance.setText(balance);
            }
        });

        viewModel.getBalance().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String balance) {
                TextView aidDetailsTextBalance = findViewById(R.id.aidDetailsTextBalance);
                aidDetailsTextBalance.setText(balance);
            }
        });

        // Maps the view model's status constant onto one of three radio buttons.
        viewModel.getBalanceStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer balanceStatus) {
                // Needed because comparing a null Integer with the int constants below would unbox
                // it and throw a NullPointerException.
                if (balanceStatus == null) {
                    return;
                }
                // Values other than ENOUGH, NORMAL and LACK check no radio button and leave the
                // current state as it is.
                if (balanceStatus == MutualAidDetailsViewModel.ENOUGH) {
                    RadioButton aidDetailsRadioEnough = findViewById(R.id.aidDetailsRadioEnough);
                    aidDetailsRadioEnough.setChecked(true);
                } else if (balanceStatus == MutualAidDetailsViewModel.NORMAL) {
                    RadioButton aidDetailsRadioNormal = findViewById(R.id.aidDetailsRadioNormal);
                    aidDetailsRadioNormal.setChecked(true);
                } else if (balanceStatus == MutualAidDetailsViewModel.LACK) {
                    RadioButton aidDetailsRadioLack = findViewById(R.id.aidDetailsRadioLack);
                    aidDetailsRadioLack.setChecked(true);
                }
            }
        });

        viewModel.getEffectDate().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String effectDate) {
                TextView aidDetailsTextEffectiveDate = findViewById(R.id.aidDetailsTextEffectiveDate);
                aidDetailsTextEffectiveDate.setText(effectDate);
            }
        });

        viewModel.getFreezeMoney().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String freezeMoney) {
                TextView aidDetailsTextFreeze = findViewById(R.id.aidDetailsTextFreeze);
                aidDetailsTextFreeze.setText(freezeMoney);
            }
        });

        //解释说明
        viewModel.getBalanceRemark().observe(this, new Observer<BalanceRemark>() {
            @Override
            public void onChanged(@Nullable BalanceRemark balanceRemarks) {
                // Kept for the explanation dialog opened from aidDetailsExplanation; until the
                // load arrives it stays null.
                balanceRemark = balanceRemarks;
            }
        });

        TextView aidDetailsTextTransaction = findViewById(R.id.aidDetailsTextTransaction);
        aidDetailsTextTransaction.setOnClickListener(v -> {
            Intent intent = new Intent(MutualAidDetailsActivity.this, TransactionRecordActivity.class);
            // The transaction record screen receives only the record id.
            intent.putExtra("id", id);
            startActivity(intent);
        });

        TextView aidDetailsTextRecharge = findViewById(R.id.aidDetailsTextRecharge);
        aidDetailsTextRecharge.setOnClickListener(v -> {
            Intent intent = new Intent(MutualAidDetailsActivity.this, RechargeRecordActivity.class);
            // The recharge record screen likewise receives only the record id.
            intent.putExtra("id", id);
            startActivity(intent);
        });

        ImageView aidDetailsExplanation = findViewById(R.id.aidDetailsExplanation);
        aidDetailsExplanation.setOnClickListener(v -> {
            // Passes whatever remark the field holds at tap time, which may still be null.
            ExplanationDialogFragment explanationDialogFragment = ExplanationDialogFragment.Companion.newInstance(balanceRemark);
            // Uses the platform fragment manager, with the dialog's own tag as the transaction
            // tag.
            explanationDialogFragment.show(MutualAidDetailsActivity.this.getFragmentManager(), ExplanationDialogFragment.Companion.getTAG());
        });

        Button aidDetailsButtonRecharge = findViewById(R.id.aidDetailsButtonRecharge);
        aidDetailsButtonRecharge.setOnClickListener(v -> {
            Intent intent = new Intent(MutualAidDetailsActivity.this, RechargeActivity.class);
            // pid is null here if the tap comes before the details load has delivered it.
            intent.putExtra("pid", pid);
            intent.putExtra("id", id);
            intent.putExtra("join_lvyi", joinLvyi);
            // The fixed "recharge" value is sent as recharge_type alongside the three ids.
            intent.putExtra("recharge_type", "recharge");
            startActivity(intent);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mutual_aid_details;
    }
}
