/*
 * Static data-access helpers over the application's greenDAO session, grouped by table:
 * categories, countries, search history, currencies and bank card codes. Categories and countries
 * are replaced wholesale from lists passed in, while currencies and bank codes are seeded from
 * fixed tables written in code. The name lookups query one table by key and return a display
 * string, falling back to a given name or an empty string when nothing matches. Every call reaches
 * the session through TomorrowApplication.getDaoSession(), so that session must exist before any
 * method here runs.
 */
package com.global.tomorrow.db;

import android.content.Context;
import android.text.TextUtils;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.CardCode;
import com.global.tomorrow.model.entity.CardCodeDao;
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.model.entity.CategoryDao;
import com.global.tomorrow.model.entity.Country;
import com.global.tomorrow.model.entity.Currency;
import com.global.tomorrow.model.entity.CurrencyDao;
import com.global.tomorrow.model.entity.SearchHistory;
import com.global.tomorrow.model.entity.SearchHistoryDao;
import com.global.tomorrow.utils.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {
  /**
   * Replaces the whole category table: deleting first removes categories missing from the new
   * list, and insertOrReplace lets a later entry with the same key overwrite an earlier one
   * instead of failing.
   */
  public static void setCategory(List<Category> categorys) {
    TomorrowApplication.getDaoSession().getCategoryDao().deleteAll();
    TomorrowApplication.getDaoSession().getCategoryDao().insertOrReplaceInTx(categorys);
  }

  public static List<Category> getCategory() {
    QueryBuilder<Category> qb = TomorrowApplication.getDaoSession().getCategoryDao().queryBuilder();
    // Parent id is a string column, so parents sort as text, with "10" before "9"; children are
    // then sorted within each parent.
    qb.orderAsc(CategoryDao.Properties.Parent_id,CategoryDao.Properties.Child_id);
    return qb.list();
  }

  /**
   * 查询某一父ID的分类
   */
  public static List<Category> getCategory(String parent_id) {
    QueryBuilder<Category> qb = TomorrowApplication.getDaoSession().getCategoryDao().queryBuilder();
    // Only direct children of the given parent are returned, with no ordering clause, so rows come
    // back in database order.
    qb.where(CategoryDao.Properties.Parent_id.eq(parent_id));
    return qb.list();
  }

  /**
   * 获取分类名称
   */
  public static String getCategoryName(String name,String child_id) {
    // Builds a breadcrumb path by walking up the parent chain one recursive call per level.
    // Example: getCategoryName("", "12"), where 12 is "Phones" under parent 3 "Electronics" under
    // "0", first gives "Phones", then recurses with ("Phones", "3") to give "Electronics >
    // Phones", and stops at parent "0".
    QueryBuilder<Category> qb = TomorrowApplication.getDaoSession().getCategoryDao().queryBuilder();
    qb.where(CategoryDao.Properties.Child_id.eq(child_id));
    // If the id is unknown, the path built so far is returned as is, so a top-level call with an
    // unknown id just returns the name it was given.
    if (qb.list().size() == 0) {
        return  name;
    } else {
      // When several rows share the child id, only the first one returned is used.
      Category category = qb.list().get(0);
      String fullName;
      // TextUtils.isEmpty treats null and "" alike, so the deepest level is added without a
      // leading separator.
      if (TextUtils.isEmpty(name)){
        fullName = category.getName();
      }else {
        fullName = category.getName() + " > " + name;
      }

      String parent_id = category.getParent_id();
      // A parent id of "0" marks a top-level category and ends the walk.
      if ("0".equals(parent_id)) {
        return fullName;
      }else {
        return getCategoryName(fullName,parent_id);
      }
    }

  }

  /**
   * Same wholesale replacement as setCategory: clear the table, then insert the new list.
   */
  public static void setCountry(List<Country> countrys) {
    TomorrowApplication.getDaoSession().getCountryDao().deleteAll();
    TomorrowApplication.getDaoSession().getCountryDao().insertOrReplaceInTx(countrys);
  }

  public static List<Country> getCountry() {
    return TomorrowApplication.getDaoSession().getCountryDao().queryBuilder().list();
  }

  public static void setHistory(SearchHistory searchHistory) {
    // A record whose key already exists overwrites that row instead of adding another.
    TomorrowApplication.getDaoSession().getSearchHistoryDao().insertOrReplaceInTx(searchHistory);
  }

  public static void deleteHistory() {
    TomorrowApplication.getDaoSession().getSearchHistoryDao().deleteAll();
  }

  public static List<SearchHistory> getHistory() {
    QueryBuilder<SearchHistory> qb = TomorrowApplication.getDaoSession().getSearchHistoryDao().queryBuilder();
    // Sorting by Id descending puts the highest ids first.
    qb.orderDesc(SearchHistoryDao.Properties.Id);
    return qb.list();
  }

  public static void setCurrency() {
    // Each row holds a code, a symbol, then one display name per language, in the order Chinese,
    // English, Japanese, Korean, Spanish, Portuguese, Russian, as the literals show.
    List<Currency> currencys = new ArrayList<>();
    currencys.add(new Currency(null, "CNY","¥","人民币","yuan","人民元","위안 화","yuanes","RNB","юаней"));
    currencys.add(new Currency(null, "USD","$","美元","dollars","ドル","달러","Dólares","$","долларов"));
    currencys.add(new Currency(null, "GBP","￡","英镑","pound","ポンド","파운드","libras","Libras","Фунтов стерлингов"));
    currencys.add(new Currency(null, "JPY","￥","日元","yen","円","엔","yen","O iene","иен"));
    currencys.add(new Currency(null, "KRW","₩","韩元","won","ウォン","원","won","Won","вон"));
    currencys.add(new Currency(null, "EUR","€","欧元","euro","ユーロ","유 로","euros","Euro","евро"));
    currencys.add(new Currency(null, "RUB","₽","卢布","ruble","ルーブル","루블화","El rublo","O rublo","рублей"));
    currencys.add(new Currency(null, "AUD","A$","澳大利亚元","Australian dollar","オーストラリアの元","호주 원","El dólar australiano","O dólar australiano","Австралийский доллар"));
    currencys.add(new Currency(null, "CAD","C$","加拿大元","Canadian dollar","カナダの元","캐나다 달러","Dólares canadienses","Dólar canadense","Канадский доллар"));
    currencys.add(new Currency(null, "TRY","₺","新土耳其里拉","new Turkish lira","新トルコリラ","새 터 키 끌","Nueva lira turca","A nova lira Turca","Новый турецких лир"));
    currencys.add(new Currency(null, "ZAR","R","兰特","South African rand","南アフリカブレント","남아 공 렌 트","Rand sudafricano","Rands","рандюар"));
    currencys.add(new Currency(null, "ARS","ARS","阿根廷比索","Argentine pesos","アルゼンチンペソ","아 르 헨 티 나 페 소","Argentina pesos","O Peso Argentino","Аргентинский песо"));
    currencys.add(new Currency(null, "BRL","R$","雷亚尔","real","レアル","레 알","Reals","O Peso De la rupia","реала"));
    currencys.add(new Currency(null, "INR","₹","印度卢比","Indian rupee","インドルピー","인도 루피","A rupia Indiana","R","Индийская рупия"));
    currencys.add(new Currency(null, "IDR","Rp","印尼盾","Rupiah","インドネシアの盾","인도네시아 루피아","YinNiDun","A rupia indonésia","Индонезийская рупия"));
    currencys.add(new Currency(null, "MXN","$","墨西哥比索","Mexican peso","メキシコペソ","멕시코 페 소","México pesos","Peso Mexicano","Мексиканских песо"));
    currencys.add(new Currency(null, "SAR","SAR","沙特里亚尔","Saudi riyal","サウジアラビア里亚尔","사우 디 아 라 비아 里亚尔","Arabia Saudita riales","A arábia Saudita Riyal","саудовский риал"));
    // All seventeen currencies are written in one transaction.
    TomorrowApplication.getDaoSession().getCurrencyDao().insertOrReplaceInTx(currencys);
  }

  public static List<Currency> getCurrency() {
    return TomorrowApplication.getDaoSession().getCurrencyDao().queryBuilder().list();
  }

  public static String getCurrencySymbol(String currencySymbol) {

    // Only maps null or "" to "" and otherwise returns the argument unchanged, with no database
    // lookup.
    return TextUtils.isEmpty(currencySymbol)?"":currencySymbol;
  }

  public static String getCurrencyName(Context context, String currencyCode) {
    QueryBuilder<Currency> qb = TomorrowApplication.getDaoSession().getCurrencyDao().queryBuilder();
    // The code is upper-cased so "usd" matches a stored "USD". A null currencyCode throws here.
    qb.where(CurrencyDao.Properties.Code.eq(currencyCode.toUpperCase()));
    // An unknown code yields "" rather than a fallback name.
    if (qb.list().size() == 0) {
      return  "";
    } else {
      // The stored language preference picks the column. Any value other than the six listed, for
      // example "fr", falls to the English name.
      switch (PrefUtil.getLang(context)) {
        case "zh":
          return qb.list().get(0).getChinese();
        case "ko":
          return qb.list().get(0).getKorean();
        case "ja":
          return qb.list().get(0).getJapanese();
        case "es":
          return qb.list().get(0).getSpanish();
        case "pt":
          return qb.list().get(0).getPortuguese();
        case "ru":
          return qb.list().get(0).getRussian();
        default:
          return qb.list().get(0).getEnglish();
      }
    }
  }

  public static void setBankCode() {
    // Bank codes are four-digit strings so leading zeros such as "0100" are kept. Fifteen entries
    // are written in one transaction.
    List<CardCode> cardCodes = new ArrayList<>();
    cardCodes.add(new CardCode(null, "0100","中国邮政储蓄银行"));
    cardCodes.add(new CardCode(null, "0102","中国工商银行"));
    cardCodes.add(new CardCode(null, "0103","中国农业银行"));
    cardCodes.add(new CardCode(null, "0104","中国银行"));
    cardCodes.add(new CardCode(null, "0105","中国建设银行"));
    cardCodes.add(new CardCode(null, "0301","交通银行"));
    cardCodes.add(new CardCode(null, "0302","中信银行"));
    cardCodes.add(new CardCode(null, "0303","中国光大银行"));
    cardCodes.add(new CardCode(null, "0304","华夏银行"));
    cardCodes.add(new CardCode(null, "0305","中国民生银行"));
    cardCodes.add(new CardCode(null, "0306","广发银行"));
    cardCodes.add(new CardCode(null, "0308","招商银行"));
    cardCodes.add(new CardCode(null, "0309","兴业银行"));
    cardCodes.add(new CardCode(null, "0310","浦发银行"));
    cardCodes.add(new CardCode(null, "0318","平安银行"));
    TomorrowApplication.getDaoSession().getCardCodeDao().insertOrReplaceInTx(cardCodes);
  }

  public static List<CardCode> getBankCode() {
    return TomorrowApplication.getDaoSession().getCardCodeDao().queryBuilder().list();
  }

  public static String getBankName(String bankCode) {
    QueryBuilder<CardCode> qb = TomorrowApplication.getDaoSession().getCardCodeDao().queryBuilder();
    // The match on code is exact. An unknown code returns "", and if several rows share a code
    // only the first name is used.
    qb.where(CardCodeDao.Properties.Code.eq(bankCode));
    if (qb.list().size() == 0) {
      return  "";
    } else {
        return qb.list().get(0).getName();
    }
  }
}
