// working replacement of the app's backend server, for tests and trying the app
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.Fail;
import static backend.BackendServer.amount;
import static backend.BackendServer.date;
import static backend.BackendServer.dec;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.o;

/**
 * Registers the member-side handlers on the server: registration and login, password and phone
 * changes, wallet and recharge, bank cards and withdrawal, messages, points goods and site
 * articles. The signed-in member is taken from the m_id parameter through me. Registration,
 * password reset and phone change each take two calls. The first checks an SMS code with checkCode
 * and adds a grant such as "reg|" plus the account. The second call requires that grant and
 * removes it. Balances are kept as strings with two decimals, and each change to a balance or to
 * points also appends a row to pay_logs or integral_logs.
 */
final class Members {
    private Members() {
    }

    static void register(BackendServer s) {
        JSONObject art = s.db.getJSONObject("articles");

        s.on("RegisterLog/sendVerify", r -> {
            String acc = r.s("account"), type = r.s("type");
            if (!acc.matches("1\\d{10}")) {
                throw new Fail("请输入正确的手机号");
            }
            JSONObject m = s.find("members", "account", acc);
            if (type.equals("activate") && m != null && "1".equals(m.getString("registered"))) {
                throw new Fail("该手机号已注册");
            }
            if (type.equals("retrieve") && m == null) {
                throw new Fail("该手机号未注册");
            }
            s.sendCode(acc, type);
            return r.ok("发送成功", o());
        });
        s.on("RegisterLog/registerOne", r -> {
            String acc = r.s("account");
            if (s.find("members", "account", acc) != null) {
                throw new Fail("该手机号已注册");
            }
            s.checkCode(acc, "activate", r.s("verify"));
            s.grants.add("reg|" + acc);
            return r.ok("验证成功", o());
        });
        s.on("RegisterLog/registerTwo", r -> {
            String acc = r.s("account");
            if (!s.grants.contains("reg|" + acc) || s.find("members", "account", acc) != null) {
                throw new Fail("请先验证手机号");
            }
            s.grants.remove("reg|" + acc);
            return r.ok("注册成功", s.userInfo(newMember(s, acc, password(r.s("password")))));
        });
        s.on("RegisterLog/Login", r -> {
            JSONObject m = s.find("members", "account", r.s("account"));
            if (m == null || r.s("password").isEmpty() || !m.getString("password").equals(r.s("password"))) {
                throw new Fail("账号或密码错误");
            }
            return r.ok("登录成功", s.userInfo(m));
        });
        s.on("RegisterLog/threeLogin", r -> {
            String openid = r.s("type") + ":" + r.s("openid");
            if (r.s("openid").isEmpty()) {
                throw new Fail("登录失败");
            }
            JSONObject m = s.find("members", "openid", openid);
            if (m == null) {
                m = newMember(s, String.format("199%08d", Integer.parseInt(s.newId("members", "m_id"))), "");
                m.put("openid", openid);
                if (!r.s("nickname").isEmpty()) {
                    m.put("nickname", r.s("nickname"));
                }
                if (r.files.containsKey("head_pic")) {
                    m.put("head_pic", s.upload(r.files.get("head_pic")));
                }
            }
            return r.ok("登录成功", s.userInfo(m));
        });
        s.on("RegisterLog/resetPasswordOne", r -> {
            String acc = r.s("account");
            s.need("members", "account", acc, "该手机号未注册");
            s.checkCode(acc, "retrieve", r.s("verify"));
            s.grants.add("reset|" + acc);
            return r.ok("验证成功", o());
        });
        s.on("RegisterLog/resetPasswordTwo", r -> {
            String acc = r.s("account");
            if (!s.grants.contains("reset|" + acc)) {
                throw new Fail("请先验证手机号");
            }
            s.need("members", "account", acc, "该手机号未注册").put("password", password(r.s("password")));
            s.grants.remove("reset|" + acc);
            return r.ok("密码重置成功", o());
        });

        s.on("Member/memberCenter", r -> r.ok("获取成功", s.userInfo(s.me(r))));
        s.on("Member/myWallet", r -> {
            JSONObject m = s.me(r);
            return r.ok("获取成功", o("balance", m.get("balance"), "integral", m.get("integral")));
        });
        s.on("Member/recharge", r -> {
            JSONObject m = s.me(r);
            BigDecimal money = amount(r.s("money"));
            String time = now(), sn = s.orderSn("3", time);
            s.t("recharges").add(o("order_sn", sn, "m_id", m.get("m_id"), "money", money(money), "status", "0",
                    "pay_type", "0", "create_time", time));
            return r.ok("提交成功", o("order_sn", sn, "money", money(money)));
        });
        s.on("Member/findRechargeStatus", r ->
                r.ok("查询成功", o("status", s.need("recharges", "order_sn", r.s("order_sn"), "订单不存在").get("status"))));
        s.on("Member/integralLog", r -> {
            String mid = s.me(r).getString("m_id");
            return r.ok("获取成功", s.page(s.latest("integral_logs", x -> x.getString("m_id").equals(mid)), r));
        });
        s.on("Member/payLog", r -> {
            String mid = s.me(r).getString("m_id");
            return r.ok("获取成功", s.page(s.latest("pay_logs", x -> x.getString("m_id").equals(mid)), r));
        });
        s.on("Member/modifyPassword", r -> {
            JSONObject m = s.me(r);
            if (!m.getString("password").equals(r.s("password"))) {
                throw new Fail("原密码错误");
            }
            m.put("password", password(r.s("new_password")));
            return r.ok("修改成功", o());
        });
        s.on("Member/modifyAccountOne", r -> {
            String acc = r.s("account");
            s.need("members", "account", acc, "该手机号未注册");
            s.checkCode(acc, "bind", r.s("verify"));
            s.grants.add("bind|" + acc);
            return r.ok("验证成功", o());
        });
        s.on("Member/modifyAccountTwo", r -> {
            JSONObject m = s.me(r);
            String acc = r.s("account"), old = m.getString("account");
            if (!s.grants.contains("bind|" + old)) {
                throw new Fail("请先验证原手机号");
            }
            if (!acc.matches("1\\d{10}")) {
                throw new Fail("请输入正确的手机号");
            }
            if (s.find("members", "account", acc) != null) {
                throw new Fail("该手机号已被使用");
            }
            s.checkCode(acc, "bind", r.s("verify"));
            s.grants.remove("bind|" + old);
            m.put("account", acc);
            return r.ok("修改成功", o("account", acc));
        });
        s.on("Member/memberBaseData", r -> {
            JSONObject m = s.me(r);
            return r.ok("获取成功", o("head_pic", m.get("head_pic"), "sex", m.get("sex"), "nickname", m.get("nickname"),
                    "account", m.get("account")));
        });
        s.on("Member/modifyMemberBaseData", r -> {
            JSONObject m = s.me(r);
            if (r.s("nickname").isEmpty()) {
                throw new Fail("请输入昵称");
            }
            m.put("nickname", r.s("nickname"));
            m.put("sex", r.s("sex").matches("[012]") ? r.s("sex") : m.getString("sex"));
            if (r.files.containsKey("head_pic")) {
                m.put("head_pic", s.upload(r.files.get("head_pic")));
            }
            return r.ok("保存成功", o("head_pic", m.get("head_pic")));
        });
        s.on("Member/memberBankList", r -> {
            String mid = s.me(r).getString("m_id");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : s.rows("member_banks", x -> x.getString("m_id").equals(mid))) {
                list.add(bank(s, b));
            }
            return r.ok("获取成功", list);
        });
        s.on("Member/addMemberBank", r -> {
            JSONObject m = s.me(r);
            if (r.s("name").isEmpty()) {
                throw new Fail("请输入开户人姓名");
            }
            if (!r.s("card_number").matches("\\d{4,}")) {
                throw new Fail("请输入正确的银行卡号");
            }
            s.need("banks", "support_bank_id", r.s("support_bank_id"), "请选择银行");
            JSONObject b = o("m_bank_id", s.newId("member_banks", "m_bank_id"), "m_id", m.get("m_id"),
                    "name", r.s("name"), "card_number", r.s("card_number"), "support_bank_id", r.s("support_bank_id"),
                    "id_number", r.s("id_number"), "mobile", r.s("mobile"));
            s.t("member_banks").add(b);
            return r.ok("添加成功", bank(s, b));
        });
        s.on("Member/deleteMemberBank", r -> {
            s.t("member_banks").remove(s.need("member_banks", "m_bank_id", r.s("m_bank_id"), "银行卡不存在"));
            return r.ok("删除成功", o());
        });
        s.on("Member/supportBankList", r -> r.ok("获取成功", s.t("banks")));
        s.on("Member/withdraw", r -> {
            JSONObject m = s.me(r);
            JSONObject card = s.find("member_banks", "m_bank_id", r.s("m_bank_id"));
            if (card == null || !card.getString("m_id").equals(m.getString("m_id"))) {
                throw new Fail("请选择银行卡");
            }
            BigDecimal money = amount(r.s("money")), balance = dec(m.getString("balance"));
            if (money.compareTo(balance) > 0) {
                throw new Fail("余额不足");
            }
            m.put("balance", money(balance.subtract(money)));
            String num = card.getString("card_number");
            s.t("withdrawals").add(o("m_id", m.get("m_id"), "m_bank_id", card.get("m_bank_id"), "money", money(money),
                    "status", "0", "create_time", now()));
            s.payLog(m, "余额提现", bank(s, card).getString("bank_name") + "(" + num.substring(num.length() - 4) + ")",
                    money, "1");
            return r.ok("提现申请已提交", o("balance", m.get("balance")));
        });

        s.on("Message/messageIndex", r -> {
            JSONObject m = s.me(r);
            String mid = m.getString("m_id");
            List<JSONObject> sys = s.systemMessages(mid);
            List<JSONObject> notes = s.latest("notices", x -> x.getString("m_id").equals(mid));
            int sysUnread = 0, noteUnread = 0;
            for (JSONObject x : sys) {
                sysUnread += m.getJSONArray("read_msgs").contains(x.getString("message_id")) ? 0 : 1;
            }
            for (JSONObject x : notes) {
                noteUnread += x.getString("read").equals("0") ? 1 : 0;
            }
            return r.ok("获取成功", o("system_count", sysUnread,
                    "system_title", sys.isEmpty() ? "" : sys.get(0).get("title"),
                    "system_time", sys.isEmpty() ? "" : date(sys.get(0).getString("create_time"), "yyyy-MM-dd HH:mm"),
                    "notice_count", noteUnread,
                    "notice_title", notes.isEmpty() ? "" : notes.get(0).get("title"),
                    "notice_time", notes.isEmpty() ? "" : date(notes.get(0).getString("create_time"), "yyyy-MM-dd HH:mm"),
                    "service_account", art.get("service_account"), "service_pic", art.get("service_pic")));
        });
        s.on("Message/orderNoticeList", r -> {
            String mid = s.me(r).getString("m_id");
            List<JSONObject> list = s.latest("notices", x -> x.getString("m_id").equals(mid));
            for (JSONObject x : list) {
                x.put("read", "1");
            }
            return r.ok("获取成功", s.page(list, r));
        });
        s.on("Message/messageList", r -> {
            JSONObject m = s.me(r);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject x : s.systemMessages(m.getString("m_id"))) {
                if (!m.getJSONArray("read_msgs").contains(x.getString("message_id"))) {
                    m.getJSONArray("read_msgs").add(x.getString("message_id"));
                }
                list.add(o("message_id", x.get("message_id"), "title", x.get("title"),
                        "content", x.getString("content").replaceAll("<[^>]*>", ""), "create_time", x.get("create_time")));
            }
            return r.ok("获取成功", s.page(list, r));
        });
        s.on("Message/messageInfo", r -> r.ok("获取成功", s.need("messages", "message_id", r.s("message_id"), "消息不存在")));

        s.on("IntegralGoods/find", r -> {
            List<JSONObject> bre = new ArrayList<>();
            for (Object x : s.t("breakfasts")) {
                JSONObject b = (JSONObject) x;
                if (bre.size() < 4) {
                    bre.add(o("bre_id", b.get("bre_id"), "bre_name", b.get("bre_name"), "bre_logo", b.get("bre_logo"),
                            "bre_brief", b.get("bre_brief"), "price", b.get("price")));
                }
            }
            JSONArray goods = s.t("integral_goods");
            return r.ok("获取成功", o("bre_list", bre, "integralGoods", goods.subList(0, Math.min(3, goods.size()))));
        });
        s.on("IntegralGoods/integralGoods", r -> {
            JSONObject m = s.find("members", "m_id", r.s("m_id"));
            return r.ok("获取成功", o("integral", m == null ? "0" : m.get("integral"), "share_url", s.url() + "/share/mall",
                    "goods_list", s.page(s.t("integral_goods"), r)));
        });
        s.on("IntegralGoods/exchangeGoods", r -> {
            JSONObject m = s.me(r);
            JSONObject g = s.need("integral_goods", "id", r.s("i_g_id"), "商品不存在");
            int have = Integer.parseInt(m.getString("integral")), need = Integer.parseInt(g.getString("need_integral"));
            if (have < need) {
                throw new Fail("积分不足");
            }
            m.put("integral", String.valueOf(have - need));
            s.t("exchange_logs").add(o("exchange_id", s.newId("exchange_logs", "exchange_id"), "m_id", m.get("m_id"),
                    "i_g_id", g.get("id"), "goods_name", g.get("goods_name"), "use_integral", g.get("need_integral"),
                    "get_method", g.get("get_method"), "status", "0", "create_time", now()));
            s.integralLog(m, "兑换" + g.getString("goods_name"), g.getString("need_integral"), "0");
            return r.ok("兑换成功", o("integral", m.get("integral"), "goods_name", g.get("goods_name"),
                    "get_method", g.get("get_method")));
        });
        s.on("IntegralGoods/exchangeLog", r -> {
            String mid = s.me(r).getString("m_id");
            return r.ok("获取成功", s.page(s.latest("exchange_logs", x -> x.getString("m_id").equals(mid)), r));
        });

        s.on("Article/aboutUs", r -> r.ok("获取成功",
                o("company_name", art.get("company_name"), "copyright", art.get("copyright"))));
        for (String a : new String[]{"userRegAgr", "breRule", "cityRule", "scoreProblem"}) {
            s.on("Article/" + a, r -> r.ok("获取成功", o("content", art.get(a))));
        }
        s.on("Article/serviceLine", r -> r.ok("获取成功", o("service_line", art.get("service_line"))));
        s.on("Article/setPage", r -> r.ok("获取成功", o("service_line", art.get("service_line"),
                "about_url", s.url() + "/page/about", "help_url", s.url() + "/page/help")));
        s.on("Feedback/addFeedback", r -> {
            if (r.s("content").isEmpty()) {
                throw new Fail("请输入反馈内容");
            }
            s.t("feedback").add(o("content", r.s("content"), "contact", r.s("contact"), "create_time", now()));
            return r.ok("提交成功", o());
        });
        s.on("OpenPage/getPic", r -> r.ok("获取成功", o("picture", art.get("open_pic"))));
        s.on("Upgrade/upgrade", r -> r.ok("已是最新版", o("version", art.get("version"),
                "url", s.url() + "/page/download", "content", "")));
    }

    private static String password(String p) {
        if (p.length() < 6) {
            throw new Fail("密码不能少于6位");
        }
        return p;
    }

    private static JSONObject newMember(BackendServer s, String acc, String password) {
        String id = s.newId("members", "m_id");
        JSONObject m = o("m_id", id, "account", acc, "password", password,
                "nickname", acc.substring(0, 3) + "****" + acc.substring(7), "sex", "0", "head_pic", s.pic("head.png"),
                "balance", "0.00", "integral", "0", "easemob_account", "u" + acc, "easemob_password", "em" + id,
                "registered", "1", "create_time", now(), "read_msgs", new JSONArray());
        s.t("members").add(m);
        return m;
    }

    private static JSONObject bank(BackendServer s, JSONObject card) {
        JSONObject b = s.find("banks", "support_bank_id", card.getString("support_bank_id"));
        return o("m_bank_id", card.get("m_bank_id"), "bank_name", b == null ? "" : b.get("bank_name"),
                "bank_icon", b == null ? "" : b.get("bank_icon"), "card_number", card.get("card_number"),
                "support_bank_id", card.get("support_bank_id"), "name", card.get("name"));
    }
}
