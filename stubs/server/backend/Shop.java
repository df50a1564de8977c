// working replacement of the app's backend server, for tests and trying the app
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Req;
import static backend.BackendServer.date;
import static backend.BackendServer.dec;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.o;

final class Shop {
    private Shop() {
    }

    static void register(BackendServer s) {
        JSONObject art = s.db.getJSONObject("articles");

        s.on("Index/index", r -> {
            JSONObject m = s.find("members", "m_id", r.s("m_id"));
            boolean show = r.s("flag").equals("1") && !art.getString("msg_title").isEmpty();
            return r.ok("获取成功", o("not_read", m == null ? 0 : s.unread(m), "advert_list", s.t("adverts"),
                    "mer_type_list", s.t("categories"),
                    "merchant_list", map(s.rows("merchants", x -> x.getString("recommend").equals("1")), x -> mer(s, x)),
                    "is_show", show ? "1" : "0", "msg_title", art.get("msg_title"), "msg_content", art.get("msg_content")));
        });
        s.on("Index/hotSearch", r -> r.ok("获取成功", s.t("hot_words")));
        s.on("Index/searchResult", r -> {
            String k = r.s("keywords");
            List<JSONObject> bre = k.isEmpty() ? new ArrayList<>() : s.rows("breakfasts",
                    x -> x.getString("bre_name").contains(k) || x.getString("bre_brief").contains(k));
            List<JSONObject> mer = k.isEmpty() ? new ArrayList<>() : s.rows("merchants",
                    x -> x.getString("merchant_name").contains(k) || !s.rows("goods", g -> g.getString("merchant_id")
                            .equals(x.getString("merchant_id")) && g.getString("goods_name").contains(k)).isEmpty());
            return r.ok("获取成功", o("bre_list", map(bre, x -> bre(s, x)), "merchant_list", map(mer, x -> mer(s, x))));
        });

        s.on("Breakfast/breakfastList", r -> {
            String type = r.s("bre_t_id"), sales = r.s("sales"), price = r.s("price");
            List<JSONObject> list = s.rows("breakfasts", x -> type.isEmpty() || x.getString("bre_t_id").equals(type));
            String key = sales.matches("[12]") ? "sales" : price.matches("[12]") ? "price" : null;
            if (key != null) {
                Comparator<JSONObject> c = Comparator.comparingDouble(x -> Double.parseDouble(x.getString(key)));
                list.sort((key.equals("sales") ? sales : price).equals("1") ? c.reversed() : c);
            }
            List<JSONObject> types = new ArrayList<>();
            for (Object x : s.t("bre_types")) {
                JSONObject t = (JSONObject) x;
                types.add(o("bre_t_id", t.get("bre_t_id"), "bre_t_name", t.get("bre_t_name"),
                        "merchant_type_id", t.get("bre_t_id"), "merchant_type_name", t.get("bre_t_name")));
            }
            return r.ok("获取成功", o("bre_type_list", types, "bre_list", s.page(map(list, x -> bre(s, x)), r)));
        });
        s.on("Breakfast/breakfastInfo", r -> {
            JSONObject b = s.need("breakfasts", "bre_id", r.s("bre_id"), "商品不存在");
            List<JSONObject> cs = comments(s, x -> x.getString("kind").equals("1") && x.getString("bre_id").equals(b.getString("bre_id")));
            JSONObject d = bre(s, b);
            d.put("bre_intro", "<p>" + b.getString("bre_brief") + "</p><img src=\"" + b.getString("bre_logo") + "\" width=\"100%\"/>");
            d.put("share_url", s.url() + "/share/breakfast/" + b.get("bre_id"));
            d.put("goods_comment", rate(cs));
            d.put("all_comment", cs.size());
            d.put("is_collect", collected(s, r, "1", b.getString("bre_id")));
            d.put("bre_pic", pics(s, b.getString("bre_logo"), "bre" + b.get("bre_id")));
            d.put("comment_list", map(cs.subList(0, Math.min(3, cs.size())), x -> pinlun(s, x)));
            return r.ok("获取成功", d);
        });

        s.on("Merchant/merchantList", r -> {
            String type = r.s("merchant_type_id"), sort = r.s("sort");
            List<JSONObject> list = map(s.rows("merchants", x -> type.isEmpty() || x.getString("merchant_type_id").equals(type)),
                    x -> mer(s, x));
            double lat = num(r.s("lat")), lng = num(r.s("lng"));
            if (sort.equals("2")) {
                list.sort(Comparator.comparingDouble((JSONObject x) -> num(x.getString("score"))).reversed());
            } else if (sort.equals("3")) {
                list.sort(Comparator.comparingDouble((JSONObject x) -> num(x.getString("sales"))).reversed());
            } else if (sort.equals("4") && (lat != 0 || lng != 0)) {
                list.sort(Comparator.comparingDouble(x -> Math.pow(num(x.getString("lat")) - lat, 2)
                        + Math.pow(num(x.getString("lng")) - lng, 2)));
            }
            List<JSONObject> types = new ArrayList<>();
            for (JSONObject t : s.rows("categories", x -> !x.getString("type").equals("1") && x.getString("is_opened").equals("1"))) {
                types.add(o("merchant_type_id", t.get("merchant_type_id"), "merchant_type_name", t.get("merchant_type_name")));
            }
            return r.ok("获取成功", o("merchant_list", s.page(list, r), "mer_type_list", types));
        });
        s.on("Merchant/merchantInfo", r -> {
            JSONObject m = s.need("merchants", "merchant_id", r.s("merchant_id"), "商家不存在");
            String id = m.getString("merchant_id");
            List<JSONObject> cs = comments(s, x -> x.getString("kind").equals("2") && x.getString("merchant_id").equals(id));
            JSONObject d = mer(s, m);
            d.put("service_line", m.get("service_line"));
            d.put("goods_comment", rate(cs));
            d.put("all_comment", cs.size());
            d.put("share_url", s.url() + "/share/merchant/" + id);
            d.put("is_collect", collected(s, r, "2", id));
            d.put("picture", pics(s, m.getString("logo"), "mer" + id));
            d.put("goods_list", map(s.rows("goods", x -> x.getString("merchant_id").equals(id)), x -> goods(s, x)));
            d.put("comment_list", map(cs.subList(0, Math.min(3, cs.size())), x -> pinlun(s, x)));
            return r.ok("获取成功", d);
        });
        s.on("Merchant/goodsInfo", r -> {
            JSONObject g = s.need("goods", "goods_id", r.s("goods_id"), "商品不存在");
            JSONObject m = s.find("merchants", "merchant_id", g.getString("merchant_id"));
            List<JSONObject> cs = comments(s, x -> x.getString("kind").equals("2") && x.getString("goods_id").equals(g.getString("goods_id")));
            JSONObject d = goods(s, g);
            for (String k : new String[]{"address", "lat", "lng", "service_line"}) {
                d.put(k, m.get(k));
            }
            d.put("goods_detail", g.get("goods_detail"));
            d.put("goods_comment", rate(cs));
            d.put("all_comment", cs.size());
            d.put("share_url", s.url() + "/share/goods/" + g.get("goods_id"));
            d.put("is_collect", collected(s, r, "3", g.getString("goods_id")));
            d.put("goods_picture", pics(s, g.getString("goods_logo"), "goods" + g.get("goods_id")));
            d.put("comment_list", map(cs.subList(0, Math.min(3, cs.size())), x -> pinlun(s, x)));
            return r.ok("获取成功", d);
        });

        s.on("Comment/commentList", r -> {
            String mid = r.s("merchant_id"), gid = r.s("goods_id");
            Predicate<JSONObject> p = gid.isEmpty() || gid.equals("-1")
                    ? x -> x.getString("kind").equals("2") && x.getString("merchant_id").equals(mid)
                    : mid.equals("0") ? x -> x.getString("kind").equals("1") && x.getString("bre_id").equals(gid)
                    : x -> x.getString("kind").equals("2") && x.getString("goods_id").equals(gid);
            return r.ok("获取成功", s.page(map(comments(s, p), x -> pinlun(s, x)), r));
        });
        s.on("Comment/memberComment", r -> {
            String mid = s.me(r).getString("m_id");
            return r.ok("获取成功", s.page(map(comments(s, x -> x.getString("m_id").equals(mid)), x -> pinlun(s, x)), r));
        });

        s.on("Collection/addCollection", r -> {
            String mid = s.me(r).getString("m_id"), type = r.s("col_type"), id = r.s("col_id");
            if (target(s, type, id) == null) {
                throw new Fail("收藏对象不存在");
            }
            if (collected(s, r, type, id).equals("0")) {
                s.t("collections").add(o("m_id", mid, "col_type", type, "col_id", id, "create_time", now()));
            }
            return r.ok("收藏成功", o());
        });
        s.on("Collection/delCollection", r -> {
            String mid = s.me(r).getString("m_id");
            s.t("collections").removeAll(s.rows("collections", x -> x.getString("m_id").equals(mid)
                    && x.getString("col_type").equals(r.s("col_type")) && x.getString("col_id").equals(r.s("col_id"))));
            return r.ok("取消收藏成功", o());
        });
        String[] colApis = {"colBreList", "colMerList", "colGoodsList"};
        for (int i = 0; i < 3; i++) {
            String type = String.valueOf(i + 1);
            s.on("Collection/" + colApis[i], r -> {
                String mid = s.me(r).getString("m_id");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject c : s.latest("collections", x -> x.getString("m_id").equals(mid) && x.getString("col_type").equals(type))) {
                    JSONObject t = target(s, type, c.getString("col_id"));
                    if (t != null) {
                        list.add(type.equals("1") ? bre(s, t) : type.equals("2") ? mer(s, t) : goods(s, t));
                    }
                }
                return r.ok("获取成功", list);
            });
        }

        s.on("BreakfastOrder/returnGetTime", r -> r.ok("获取成功", o("get_time", art.get("get_time"))));
        s.on("BreakfastOrder/deliveryList", r -> r.ok("获取成功", s.t("points")));
        s.on("BreakfastOrder/selectAddress", r -> r.ok("获取成功", s.rows("points",
                x -> x.getString("place_name").contains(r.s("keyWord")) || x.getString("place_address").contains(r.s("keyWord")))));
        s.on("BreakfastOrder/getAddress", r -> {
            JSONObject d = s.me(r).getJSONObject("default_pickup");
            JSONObject pt = d == null ? null : s.find("points", "id", d.getString("delivery_id"));
            if (pt == null) {
                throw new Fail("暂无默认地址");
            }
            return r.ok("获取成功", o("name", d.get("name"), "phone", d.get("phone"), "gender", d.get("gender"),
                    "delivery_id", pt.get("id"), "place_name", pt.get("place_name"),
                    "place_address", pt.get("place_address"), "lat", pt.get("lat"), "lng", pt.get("lng")));
        });
        s.on("BreakfastOrder/addBreOrder", r -> {
            JSONObject m = s.me(r);
            JSONObject def = m.getJSONObject("default_pickup");
            String did = r.s("delivery_id").isEmpty() && def != null ? def.getString("delivery_id") : r.s("delivery_id");
            JSONObject pt = s.find("points", "id", did);
            if (pt == null) {
                throw new Fail("请选择取货地址");
            }
            if (r.s("name").isEmpty() || r.s("phone").isEmpty()) {
                throw new Fail("请填写取货人信息");
            }
            JSONArray items;
            try {
                items = JSON.parseArray(r.s("bre_info"));
            } catch (RuntimeException e) {
                items = null;
            }
            if (items == null || items.isEmpty()) {
                throw new Fail("请选择早餐");
            }
            List<Object[]> lines = new ArrayList<>();
            for (Object x : items) {
                JSONObject i = (JSONObject) x;
                String n = i.getString(i.containsKey("buy_number") ? "buy_number" : "number");
                int qty;
                try {
                    qty = Integer.parseInt(n);
                } catch (RuntimeException e) {
                    qty = 0;
                }
                if (qty < 1) {
                    throw new Fail("购买数量不正确");
                }
                lines.add(new Object[]{s.need("breakfasts", "bre_id", i.getString("bre_id"), "早餐不存在"), qty});
            }
            String gender = r.s("gender").equals("2") ? "2" : "1";
            String time = r.s("get_time").isEmpty() ? art.getString("get_time") : r.s("get_time");
            JSONObject ord = newBre(s, m.getString("m_id"), r.s("name"), r.s("phone"), gender, pt, lines, time, now());
            m.put("default_pickup", o("name", r.s("name"), "phone", r.s("phone"), "gender", gender, "delivery_id", pt.get("id")));
            s.notice("2", ord, "订单提交成功", now());
            return r.ok("下单成功", o("bre_order_id", ord.get("bre_order_id"), "order_sn", ord.get("order_sn"),
                    "total_price", ord.get("total_price"), "lat", pt.get("lat"), "lng", pt.get("lng")));
        });
        s.on("BreakfastOrder/breOrderList", r -> {
            String mid = s.me(r).getString("m_id"), type = r.s("type");
            String want = type.equals("1") ? "0" : type.equals("2") ? "1" : type.equals("3") ? "2" : type.equals("4") ? "3" : null;
            return r.ok("获取成功", s.page(s.latest("bre_orders", x -> x.getString("m_id").equals(mid)
                    && (want == null ? !x.getString("status").equals("4") : x.getString("status").equals(want))), r));
        });
        s.on("BreakfastOrder/breOrderInfo", r ->
                r.ok("获取成功", s.need("bre_orders", "bre_order_id", r.s("bre_order_id"), "订单不存在")));
        s.on("BreakfastOrder/breOrderStatus", r -> {
            JSONObject ord = s.need("bre_orders", "bre_order_id", r.s("bre_order_id"), "订单不存在");
            return r.ok("查询成功", o("status", ord.getString("pay_type").equals("0") ? "0" : ord.get("status")));
        });
        s.on("BreakfastOrder/deleteOrder", r -> {
            JSONObject ord = own(s, r, "bre_orders", "bre_order_id");
            if (!ord.getString("status").matches("[35]")) {
                throw new Fail("当前订单不能删除");
            }
            ord.put("status", "4");
            return r.ok("删除成功", o());
        });
        s.on("BreakfastOrder/cancelBreOrder", r -> {
            JSONObject ord = own(s, r, "bre_orders", "bre_order_id");
            String st = ord.getString("status");
            if (st.equals("1")) {
                refund(s, ord, "早餐订单退款");
            } else if (!st.equals("0")) {
                throw new Fail("当前订单不能取消");
            }
            ord.put("status", "5");
            s.notice("2", ord, "订单已取消", now());
            return r.ok(st.equals("1") ? "订单已取消，款项已退回余额" : "订单已取消", o());
        });
        s.on("BreakfastOrder/confirmGetBre", r -> {
            JSONObject ord = own(s, r, "bre_orders", "bre_order_id");
            if (!ord.getString("status").equals("1")) {
                throw new Fail("当前订单不能确认取货");
            }
            ord.put("status", "2");
            ord.put("pickup_time", now());
            s.notice("2", ord, "订单已取货", now());
            return r.ok("确认取货成功", o());
        });
        s.on("BreakfastOrder/breBalancePay", r -> {
            JSONObject ord = own(s, r, "bre_orders", "bre_order_id");
            balancePay(s, ord, "早餐订单支付");
            payBre(s, ord, "3");
            return r.ok("支付成功", o("status", "1"));
        });
        s.on("BreakfastOrder/addBreComment", r -> {
            JSONObject m = s.me(r);
            JSONObject ord = s.need("bre_orders", "bre_order_id", r.s("bre_order_id"), "订单不存在");
            if (!ord.getString("m_id").equals(m.getString("m_id")) || !ord.getString("status").equals("2")) {
                throw new Fail("当前订单不能评价");
            }
            JSONArray entries;
            try {
                entries = JSON.parseArray(r.s("comment_json"));
            } catch (RuntimeException e) {
                entries = null;
            }
            if (entries == null || entries.isEmpty()) {
                throw new Fail("请填写评价");
            }
            for (Object x : entries) {
                JSONObject e = (JSONObject) x;
                JSONObject b = s.need("breakfasts", "bre_id", e.getString("bre_id"), "早餐不存在");
                comment(s, r, m, o("kind", "1", "bre_id", b.get("bre_id"), "merchant_id", "0", "goods_id", "",
                        "order_id", ord.get("bre_order_id"), "content", e.getString("content"), "score", e.getString("score"),
                        "merchant_score", "", "goods_name", b.get("bre_name")), "picture" + b.get("bre_id") + "[");
            }
            ord.put("status", "3");
            return r.ok("评价成功", o());
        });
        s.on("BreakfastOrder/addComment", r -> {
            JSONObject m = s.me(r);
            JSONObject ord = s.need("city_orders", "city_order_id", r.s("order_id"), "订单不存在");
            if (!ord.getString("m_id").equals(m.getString("m_id")) || !ord.getString("status").equals("5")) {
                throw new Fail("当前订单不能评价");
            }
            JSONObject gi = ord.getJSONObject("goods_info");
            comment(s, r, m, o("kind", "2", "bre_id", "", "merchant_id", ord.get("merchant_id"), "goods_id", gi.get("goods_id"),
                    "order_id", ord.get("city_order_id"), "content", r.s("content"), "score", r.s("score"),
                    "merchant_score", r.s("merchant_score").isEmpty() ? "5" : r.s("merchant_score"),
                    "goods_name", gi.get("goods_name")), "comment_pic");
            ord.put("status", "6");
            return r.ok("评价成功", o());
        });

        s.on("CityOrder/addCityOrder", r -> {
            JSONObject m = s.me(r);
            JSONObject g = s.need("goods", "goods_id", r.s("goods_id"), "商品不存在");
            int n;
            try {
                n = r.s("buy_number").isEmpty() ? 1 : Integer.parseInt(r.s("buy_number"));
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n < 1) {
                throw new Fail("购买数量不正确");
            }
            JSONObject ord = newCity(s, m.getString("m_id"), g, n, now());
            s.notice("1", ord, "订单提交成功", now());
            return r.ok("下单成功", o("city_order_id", ord.get("city_order_id"), "order_sn", ord.get("order_sn"),
                    "total_price", ord.get("total_price")));
        });
        s.on("CityOrder/cityOrderList", r -> {
            String mid = s.me(r).getString("m_id"), type = r.s("type");
            String want = type.equals("1") ? "0" : type.equals("2") ? "[14]" : type.equals("3") ? "5" : type.equals("4") ? "2" : ".*";
            return r.ok("获取成功", s.page(s.latest("city_orders", x -> x.getString("m_id").equals(mid)
                    && x.getString("hidden").equals("0") && x.getString("status").matches(want)), r));
        });
        s.on("CityOrder/cityOrderInfo", r ->
                r.ok("获取成功", s.need("city_orders", "city_order_id", r.s("city_order_id"), "订单不存在")));
        s.on("CityOrder/cityOrderStatus", r -> {
            JSONObject ord = s.need("city_orders", "city_order_id", r.s("city_order_id"), "订单不存在");
            return r.ok("查询成功", o("status", ord.getString("pay_type").equals("0") ? "0" : ord.get("status")));
        });
        s.on("CityOrder/applyCancel", r -> {
            JSONObject ord = own(s, r, "city_orders", "city_order_id");
            if (ord.getString("status").equals("0") && ord.getString("hidden").equals("0")) {
                ord.put("hidden", "1");
                s.notice("1", ord, "订单已取消", now());
                return r.ok("订单已取消", o());
            }
            if (!ord.getString("status").equals("1")) {
                throw new Fail("当前订单不能取消");
            }
            ord.put("status", "2");
            s.notice("1", ord, "退款申请已提交", now());
            return r.ok("退款申请已提交，请等待审核", o());
        });
        s.on("CityOrder/cancelApply", r -> {
            JSONObject ord = own(s, r, "city_orders", "city_order_id");
            if (!ord.getString("status").equals("2")) {
                throw new Fail("当前订单没有退款申请");
            }
            ord.put("status", "4");
            s.notice("1", ord, "退款申请已取消", now());
            return r.ok("已取消退款申请", o());
        });
        s.on("CityOrder/deleteOrder", r -> {
            JSONObject ord = own(s, r, "city_orders", "city_order_id");
            if (!ord.getString("status").matches("[36]")) {
                throw new Fail("当前订单不能删除");
            }
            ord.put("hidden", "1");
            return r.ok("删除成功", o());
        });
        s.on("CityOrder/cityBalancePay", r -> {
            JSONObject ord = own(s, r, "city_orders", "city_order_id");
            balancePay(s, ord, "同城订单支付");
            payCity(s, ord, "3");
            return r.ok("支付成功", o("status", "1"));
        });
    }

    static void seed(BackendServer s) {
        JSONObject m = s.find("members", "m_id", "1");
        JSONObject def = m.getJSONObject("default_pickup");
        for (Object x : s.db.getJSONArray("seed_bre_orders")) {
            JSONArray a = (JSONArray) x;
            List<Object[]> lines = new ArrayList<>();
            for (String it : a.getString(2).split(",")) {
                String[] p = it.split(":");
                lines.add(new Object[]{s.find("breakfasts", "bre_id", p[0]), Integer.parseInt(p[1])});
            }
            JSONObject ord = newBre(s, "1", def.getString("name"), def.getString("phone"), def.getString("gender"),
                    s.find("points", "id", a.getString(1)), lines, s.db.getJSONObject("articles").getString("get_time"), a.getString(3));
            if (!a.getString(0).matches("[05]")) {
                paidFields(ord, "3", a.getString(3));
                ord.put("true_get_time", date(String.valueOf(Long.parseLong(a.getString(3)) + 86400), "yyyy-MM-dd") + " " + ord.get("get_time"));
                ord.put("qrcode", s.pic("qr_" + ord.get("order_sn") + ".png"));
            }
            ord.put("status", a.getString(0));
        }
        for (Object x : s.db.getJSONArray("seed_city_orders")) {
            JSONArray a = (JSONArray) x;
            JSONObject ord = newCity(s, "1", s.find("goods", "goods_id", a.getString(1)), Integer.parseInt(a.getString(2)), a.getString(3));
            if (!a.getString(0).equals("0")) {
                paidFields(ord, "3", a.getString(3));
                coupon(s, ord);
            }
            ord.put("status", a.getString(0));
        }
        for (Object x : s.db.getJSONArray("seed_notices")) {
            JSONArray a = (JSONArray) x;
            JSONObject ord = a.getString(0).equals("1") ? s.find("city_orders", "city_order_id", a.getString(1))
                    : s.find("bre_orders", "bre_order_id", a.getString(1));
            s.notice(a.getString(0), ord, a.getString(2), ord.getString("pay_time"));
        }
    }

    static void payBre(BackendServer s, JSONObject ord, String payType) {
        paidFields(ord, payType, now());
        ord.put("true_get_time", date(String.valueOf(System.currentTimeMillis() / 1000 + 86400), "yyyy-MM-dd") + " " + ord.get("get_time"));
        ord.put("qrcode", s.pic("qr_" + ord.get("order_sn") + ".png"));
        for (Object x : ord.getJSONArray("bre_info")) {
            JSONObject i = (JSONObject) x;
            bump(s.find("breakfasts", "bre_id", i.getString("bre_id")), i.getString("buy_number"));
        }
        s.notice("2", ord, "订单支付成功", now());
    }

    static void payCity(BackendServer s, JSONObject ord, String payType) {
        paidFields(ord, payType, now());
        coupon(s, ord);
        bump(s.find("goods", "goods_id", ord.getJSONObject("goods_info").getString("goods_id")), ord.getString("buy_number"));
        bump(s.find("merchants", "merchant_id", ord.getString("merchant_id")), ord.getString("buy_number"));
        s.notice("1", ord, "订单支付成功", now());
    }

    private static void paidFields(JSONObject ord, String payType, String time) {
        ord.put("status", "1");
        ord.put("pay_type", payType);
        ord.put("pay_time", time);
    }

    private static void coupon(BackendServer s, JSONObject ord) {
        String sn = ord.getString("order_sn");
        ord.put("coupon_sn", sn.substring(sn.length() - 12));
        ord.put("qrcode", s.pic("qr_" + sn + ".png"));
    }

    private static void bump(JSONObject row, String n) {
        if (row != null) {
            row.put("sales", String.valueOf(Integer.parseInt(row.getString("sales")) + Integer.parseInt(n)));
        }
    }

    private static JSONObject newBre(BackendServer s, String mid, String name, String phone, String gender,
                                     JSONObject pt, List<Object[]> lines, String getTime, String time) {
        JSONArray info = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Object[] l : lines) {
            JSONObject b = (JSONObject) l[0];
            total = total.add(dec(b.getString("price")).multiply(BigDecimal.valueOf((Integer) l[1])));
            info.add(o("bre_id", b.get("bre_id"), "bre_name", b.get("bre_name"), "bre_price", b.get("price"),
                    "buy_number", String.valueOf(l[1]), "bre_log", b.get("bre_logo"), "bre_logo", b.get("bre_logo")));
        }
        JSONObject ord = o("bre_order_id", s.newId("bre_orders", "bre_order_id"), "order_sn", s.orderSn("1", time),
                "m_id", mid, "status", "0", "pay_type", "0", "total_price", money(total), "get_time", getTime,
                "true_get_time", "", "pay_time", time, "create_time", time, "qrcode", "", "pickup_time", "",
                "get_info", o("name", name, "phone", phone, "gender", gender, "delivery_id", pt.get("id"),
                        "place_name", pt.get("place_name"), "place_address", pt.get("place_address"),
                        "lat", pt.get("lat"), "lng", pt.get("lng")),
                "bre_info", info);
        s.t("bre_orders").add(ord);
        return ord;
    }

    private static JSONObject newCity(BackendServer s, String mid, JSONObject g, int n, String time) {
        JSONObject m = s.find("merchants", "merchant_id", g.getString("merchant_id"));
        JSONObject ord = o("city_order_id", s.newId("city_orders", "city_order_id"), "order_sn", s.orderSn("2", time),
                "m_id", mid, "merchant_id", m.get("merchant_id"), "merchant_name", m.get("merchant_name"),
                "address", m.get("address"), "lat", m.get("lat"), "lng", m.get("lng"), "service_line", m.get("service_line"),
                "use_time", g.get("use_time"), "buy_number", String.valueOf(n),
                "total_price", money(dec(g.getString("goods_price")).multiply(BigDecimal.valueOf(n))),
                "status", "0", "pay_type", "0", "coupon_sn", "", "qrcode", "", "create_time", time, "pay_time", time,
                "hidden", "0", "goods_info", o("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                        "goods_logo", g.get("goods_logo"), "goods_price", g.get("goods_price")));
        s.t("city_orders").add(ord);
        return ord;
    }

    private static JSONObject own(BackendServer s, Req r, String table, String key) {
        JSONObject m = s.me(r);
        JSONObject ord = s.find(table, key, r.s(key));
        if (ord == null || !ord.getString("m_id").equals(m.getString("m_id"))) {
            throw new Fail("订单不存在");
        }
        return ord;
    }

    private static void balancePay(BackendServer s, JSONObject ord, String title) {
        if (!ord.getString("status").equals("0") || (ord.containsKey("hidden") && ord.getString("hidden").equals("1"))) {
            throw new Fail("订单状态已改变，不能支付");
        }
        JSONObject m = s.find("members", "m_id", ord.getString("m_id"));
        BigDecimal total = dec(ord.getString("total_price")), balance = dec(m.getString("balance"));
        if (balance.compareTo(total) < 0) {
            throw new Fail("余额不足");
        }
        m.put("balance", money(balance.subtract(total)));
        s.payLog(m, title, "订单号" + ord.get("order_sn"), total, "1");
    }

    private static void refund(BackendServer s, JSONObject ord, String title) {
        JSONObject m = s.find("members", "m_id", ord.getString("m_id"));
        BigDecimal total = dec(ord.getString("total_price"));
        m.put("balance", money(dec(m.getString("balance")).add(total)));
        s.payLog(m, title, "订单号" + ord.get("order_sn"), total, "0");
    }

    private static void comment(BackendServer s, Req r, JSONObject m, JSONObject c, String picPrefix) {
        JSONArray pics = new JSONArray();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            if (f.getKey().startsWith(picPrefix)) {
                pics.add(o("pic", s.upload(f.getValue())));
            }
        }
        String score = c.getString("score");
        c.put("score", score != null && score.matches("\\d+(\\.\\d+)?") ? String.valueOf((int) Double.parseDouble(score)) : "5");
        c.put("content", c.getString("content") == null ? "" : c.getString("content"));
        c.put("comment_id", s.newId("comments", "comment_id"));
        c.put("m_id", m.get("m_id"));
        c.put("comment_pic", pics);
        c.put("create_time", now());
        c.put("is_reply", "0");
        c.put("reply_content", "");
        s.t("comments").add(c);
    }

    private static List<JSONObject> comments(BackendServer s, Predicate<JSONObject> p) {
        List<JSONObject> list = s.latest("comments", p);
        list.sort(Comparator.comparingLong((JSONObject x) -> Long.parseLong(x.getString("create_time"))).reversed());
        return list;
    }

    private static String avg(List<JSONObject> cs, String key, String fallback) {
        double sum = 0;
        int n = 0;
        for (JSONObject c : cs) {
            if (!c.getString(key).isEmpty()) {
                sum += Double.parseDouble(c.getString(key));
                n++;
            }
        }
        return n == 0 ? fallback : String.format("%.1f", sum / n);
    }

    private static String rate(List<JSONObject> cs) {
        int good = 0;
        for (JSONObject c : cs) {
            good += Double.parseDouble(c.getString("score")) >= 4 ? 1 : 0;
        }
        return cs.isEmpty() ? "100%" : (good * 100 / cs.size()) + "%";
    }

    private static String collected(BackendServer s, Req r, String type, String id) {
        String mid = r.s("m_id");
        return s.rows("collections", x -> x.getString("m_id").equals(mid) && x.getString("col_type").equals(type)
                && x.getString("col_id").equals(id)).isEmpty() ? "0" : "1";
    }

    private static JSONObject target(BackendServer s, String type, String id) {
        return type.equals("1") ? s.find("breakfasts", "bre_id", id) : type.equals("2") ? s.find("merchants", "merchant_id", id)
                : type.equals("3") ? s.find("goods", "goods_id", id) : null;
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JSONArray pics(BackendServer s, String logo, String name) {
        JSONArray a = new JSONArray();
        a.add(o("pic", logo));
        a.add(o("pic", s.pic(name + "_2.png")));
        return a;
    }

    private static List<JSONObject> map(List<JSONObject> rows, java.util.function.Function<JSONObject, JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows) {
            out.add(f.apply(x));
        }
        return out;
    }

    private static JSONObject bre(BackendServer s, JSONObject b) {
        String id = b.getString("bre_id");
        List<JSONObject> cs = comments(s, x -> x.getString("kind").equals("1") && x.getString("bre_id").equals(id));
        return o("bre_id", id, "bre_t_id", b.get("bre_t_id"), "bre_name", b.get("bre_name"), "bre_logo", b.get("bre_logo"),
                "bre_brief", b.get("bre_brief"), "price", b.get("price"), "sales", b.get("sales"),
                "score", avg(cs, "score", b.getString("score")));
    }

    private static JSONObject mer(BackendServer s, JSONObject m) {
        String id = m.getString("merchant_id");
        List<JSONObject> cs = comments(s, x -> x.getString("kind").equals("2") && x.getString("merchant_id").equals(id));
        return o("merchant_id", id, "merchant_type_id", m.get("merchant_type_id"), "merchant_name", m.get("merchant_name"),
                "logo", m.get("logo"), "address", m.get("address"), "lat", m.get("lat"), "lng", m.get("lng"),
                "sales", m.get("sales"), "score", avg(cs, "merchant_score", m.getString("score")));
    }

    private static JSONObject goods(BackendServer s, JSONObject g) {
        String id = g.getString("goods_id");
        JSONObject m = s.find("merchants", "merchant_id", g.getString("merchant_id"));
        List<JSONObject> cs = comments(s, x -> x.getString("kind").equals("2") && x.getString("goods_id").equals(id));
        return o("goods_id", id, "merchant_id", g.get("merchant_id"), "merchant_name", m.get("merchant_name"),
                "goods_name", g.get("goods_name"), "goods_logo", g.get("goods_logo"), "goods_brief", g.get("goods_brief"),
                "goods_price", g.get("goods_price"), "shop_price", g.get("shop_price"), "sales", g.get("sales"),
                "score", avg(cs, "score", g.getString("score")));
    }

    private static JSONObject pinlun(BackendServer s, JSONObject c) {
        JSONObject m = s.find("members", "m_id", c.getString("m_id"));
        JSONObject d = new JSONObject(true);
        d.putAll(c);
        d.put("nickname", m == null ? "匿名用户" : m.get("nickname"));
        d.put("head_pic", m == null ? s.pic("head.png") : m.get("head_pic"));
        return d;
    }
}
