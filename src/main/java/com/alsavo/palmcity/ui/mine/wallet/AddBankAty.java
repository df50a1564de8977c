/*
 * Collects a cardholder's name, card number, ID number and mobile number, plus a bank picked from
 * a server-supplied list, and submits them to add a bank card. requestData fetches the supported
 * banks as request 0 into a list that the picker dialog's adapter shows. btnClick validates the
 * form and sends request 1 with the chosen bank's id. onSuccess tells the two replies apart by the
 * what code. A successful add returns RESULT_OK to the caller and closes the screen.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.MatchStingUtil;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.SuporkBankAdapter;
import com.alsavo.palmcity.bean.SuportBank;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 作    用：添加银行卡
 */
public class AddBankAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_card_number)
    EditText editCardNumber;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.edit_id_number)
    EditText editIdNumber;
    @Bind(R.id.edit_mobile)
    EditText editMobile;
    @Bind(R.id.fbtn_commit)
    FButton fbtnCommit;
    /**
     * The dialog is built on the first tap of the bank label and reused after that. onStop
     * dismisses it if it exists.
     */
    private FormBotomDialogBuilder bankDialog;
    private SuporkBankAdapter adapter;
    /**
     * This is the backing list of the picker adapter. Request 0 clears and refills it in place, so
     * the adapter keeps seeing the same list object.
     */
    private List<SuportBank> list;
    /**
     * Holds the bank chosen in the picker. It stays null until the user picks one, and while it is
     * null submission is blocked.
     */
    private SuportBank bank;

    @Override
    public int getLayoutId() {
        return R.layout.add_bank_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "添加银行卡");
        list = new ArrayList<>();
        // The adapter exists before any data arrives. If the picker is opened before request 0
        // replies, it shows an empty list.
        adapter = new SuporkBankAdapter(this, list, R.layout.suport_bank_item);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).supportBankList(), 0);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, SuportBank.class));
            adapter.notifyDataSetChanged();
        } else if (what == 1) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // RESULT_OK tells the launching screen that a card was added. MineBankAty reloads its
            // list when it gets this result.
            setResult(RESULT_OK);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.tv_bank, R.id.fbtn_commit})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_bank:
                if (bankDialog == null) {
                    initDialog();
                }
                bankDialog.show();
                break;
            case R.id.fbtn_commit:
                String name = editName.getText().toString().trim();
                String cardNumber = editCardNumber.getText().toString().trim();
                String idNumber = editIdNumber.getText().toString().trim();
                String mobile = editMobile.getText().toString().trim();
                // Checks run in form order and stop at the first failure: name, card number, bank,
                // ID number, then mobile format. Only the mobile number is checked for more than
                // being non-empty.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (bank == null) {
                    showToast("请选择所属银行");
                    return;
                }
                if (TextUtils.isEmpty(idNumber)) {
                    showToast("请输入身份证号");
                    return;
                }
                if (!MatchStingUtil.isMobile(mobile)) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                showLoadingDialog("");
                // The request carries the current user's id and the picked bank's id alongside the
                // form values. Its reply reaches onSuccess as what 1.
                doHttp(RetrofitUtils.createApi(Member.class).addMemberBank(UserManger.getM_id(), name,
                        cardNumber, bank.getSupport_bank_id(), idNumber, mobile), 1);
                break;
        }
    }

    private void initDialog() {
        bankDialog = new FormBotomDialogBuilder(this);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bank = adapter.getItem(position);
                tvBank.setText(bank.getBank_name());
                bankDialog.dismiss();
            }
        });
        bankDialog.setFB_AddCustomView(listView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bankDialog != null) {
            bankDialog.dismiss();
        }
    }
}
