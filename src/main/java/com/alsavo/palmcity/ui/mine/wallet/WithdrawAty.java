/*
 * Lets the user withdraw wallet balance to a saved bank card. On start it fetches the member's
 * cards (request 0) into a list that a bottom-dialog adapter shares. Tapping a card stores it in
 * item and labels the selector with the bank name and last four digits. The withdraw button sends
 * the amount and the card id (request 1); on success it opens WithdrawResultAty, returns RESULT_OK
 * and closes. Adding a card from the dialog comes back through onActivityResult, which reloads the
 * list.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.TixianBankAdapter;
import com.alsavo.palmcity.bean.BankInfo;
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
 * 作    用：提现
 */
public class WithdrawAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_tixian_type)
    TextView tvTixianType;
    @Bind(R.id.fbtn_withdraw)
    FButton fbtnWithdraw;
    @Bind(R.id.linerly_withdraw_type)
    LinearLayout linerlyWithdrawType;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    private FormBotomDialogBuilder tixianBankDialog;
    /**
     * The card chosen in the dialog. It stays null until a row is tapped, and withdraw-all and
     * withdraw both stop with a prompt while it is null.
     */
    private BankInfo item;
    private TixianBankAdapter adapter;
    /**
     * The adapter holds this same list instance, so onSuccess refills it in place instead of
     * replacing it.
     */
    private List<BankInfo> list;
    /**
     * Balance string from the launching intent; it appears in the label, and withdraw-all copies
     * it unchanged into the amount box.
     */
    private String balance;

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "提现");
        balance = getIntent().getStringExtra("balance");
        tvBalance.setText("当前余额" + balance + "元，");
        list = new ArrayList<>();
        // The adapter exists before the dialog is built, so the bank list can load and notify it
        // even if the dialog is never opened.
        adapter = new TixianBankAdapter(this, list, R.layout.bank_tixian_item);
    }

    @Override
    public void requestData() {
        //银行列表
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // isShowToast is set back to true after the base handler, so the withdraw request and
        // later calls run with it on.
        if (what == 0) {
            //隐藏toast
            isShowToast = false;
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Clearing then adding keeps the adapter's list reference, and a reload after adding a
            // card replaces the entries instead of appending them.
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, BankInfo.class));
            adapter.notifyDataSetChanged();
        } else if (what == 1) {
            // The toast shows the server's own message for the withdraw request.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            startActivity(WithdrawResultAty.class, null);
            setHasAnimiation(false);
            // Set before finish() so the launching screen receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.linerly_withdraw_type, R.id.tv_all_withdraw, R.id.fbtn_withdraw})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.linerly_withdraw_type:
                if (tixianBankDialog == null) {
                    initDialog();
                } else {
                    tixianBankDialog.show();
                }
                break;
            case R.id.tv_all_withdraw:
                // Withdraw-all needs a card first, even though it only fills in the amount from
                // the balance string.
                if (item == null) {
                    showToast("请先选择提现银行卡");
                    return;
                }
                editMoney.setText(balance);
                break;
            case R.id.fbtn_withdraw:
                String money = editMoney.getText().toString();
                // The amount is checked before the card, so with both missing only the amount
                // prompt appears.
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                if (item == null) {
                    showToast("请先选择提现银行卡");
                    return;
                }
                showLoadingDialog("");
                // Request tag 1 routes the reply to the success branch that opens the result
                // screen and finishes.
                doHttp(RetrofitUtils.createApi(Member.class).withdraw(UserManger.getM_id(),
                        item.getM_bank_id(), money), 1);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing on stop keeps the dialog from staying up behind another screen, such as
        // AddBankAty. The dialog object is kept, and the next tap shows it again.
        if (tixianBankDialog != null) {
            tixianBankDialog.dismiss();
        }
    }

    //自定义布局
    private void initDialog() {
        tixianBankDialog = new FormBotomDialogBuilder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_tixian_type_layout, null);
        view.findViewById(R.id.tv_add_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onActivityResult matches request code 1 to reload the cards after one is added.
                startActivityForResult(AddBankAty.class, null, 1);
            }
        });
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);

        ListView listView = (ListView) view.findViewById(R.id.listview);
        // With no cards, the empty text view is shown in place of the list.
        listView.setEmptyView(tvEmpty);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                item = (BankInfo) parent.getItemAtPosition(position);
                // Takes the last four characters: a card_number of "12345678" gives "5678" and a
                // label of the bank name followed by "（尾号5678）".
                String num = adapter.getItem(position).getCard_number()
                        .substring(adapter.getItem(position).getCard_number().length() - 4,
                                adapter.getItem(position).getCard_number().length());
                tvTixianType.setText(adapter.getItem(position).getBank_name() + "（尾号" + num + "）");
                tixianBankDialog.dismiss();
            }
        });

        tixianBankDialog.setFB_AddCustomView(view);

        tixianBankDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add (code 1 with RESULT_OK) reloads the list, and this reload skips
        // the loading dialog that requestData shows.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //添加账户成功刷新银行卡列表
            doHttp(RetrofitUtils.createApi(Member.class).memberBankList(UserManger.getM_id()), 0);
        }
    }
}
