/*
 * Holds one line item as plain text fields, each read and written through a matching getter and
 * setter with no checks or conversion. Every field is a String, so quantities, prices and totals
 * arrive and leave as text, and any arithmetic belongs to the caller. Nothing is initialised, so
 * each getter returns null until its setter has run.
 */
package com.dw.bossreport.app.pojo;

public class Psdmxxx {
	
	  String id;
	  String xh,sslb;
	  
	  String psdbh;
	  String xmbh;
	  
	  //商品展示名称
	  String xmmc;
	  
	  String gg;
	  String dw;
	  /**
	   * psjg and pssl are text, so a caller computing with them must parse first. For example,
	   * Double.parseDouble("3.5") * Double.parseDouble("2") gives 7.0, while a null value throws
	   * NullPointerException and an empty string throws NumberFormatException.
	   */
	  String psjg;
	  String pssl;
	  /**
	   * xj is stored on its own. No setter here recomputes it from psjg or pssl, so it keeps
	   * whatever was last set even after the price or quantity changes.
	   */
	  String xj,sfjg,psbz,tm,dwzhl,xbzsl,dbzsl;
	  String py;//扫码商品名称
	  String syzjldw; //剩余最小单位
	  
	  String ckjg;
	  String sfzs,zsyy;
	  String sfzdcbj,zdkdj; //zhendingchanbaojia  zhendingkouduijia
	  String by1,by2,by3;	
	  
	  /**
	   * The qyxbz accessors sit above the field they use. Java resolves fields by name regardless
	   * of declaration order, so these accessors compile and behave like the others.
	   */
	  public String getQyxbz() {
		return qyxbz;
	}

	public void setQyxbz(String qyxbz) {
		this.qyxbz = qyxbz;
	}

	String qyxbz;


//	zhouzhuan

	String jhsl,jhdj,jhjexj;
	/**
	 * shsl, shdj and shjexj follow the same sl/dj/jexj naming as the jh group above. As with xj,
	 * nothing here ties the third value to the first two.
	 */
	String shsl,shdj,shjexj;
	String ylsx; //预留属性
	
	String mxby4,mxby5,mxby6,mxby7,mxby8;
	String mxby9,mxby10;
	
	/**
	 * zltotal, tjtotal, bjf and bjxj are independent values; this class derives none of them from
	 * the others.
	 */
	String zltotal,tjtotal,bjf,bjxj;
	//毛利润
	String rate,rate_dj,rate_xj;
	
	

	/**
	 * From here on, each accessor pair reads or writes one field. getRate_dj and getRate_xj keep
	 * the underscore, so bean-style tools see properties named rate_dj and rate_xj.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getPsdbh() {
		return psdbh;
	}

	public void setPsdbh(String psdbh) {
		this.psdbh = psdbh;
	}

	public String getXmbh() {
		return xmbh;
	}

	public void setXmbh(String xmbh) {
		this.xmbh = xmbh;
	}

	public String getXmmc() {
		return xmmc;
	}

	public void setXmmc(String xmmc) {
		this.xmmc = xmmc;
	}

	public String getGg() {
		return gg;
	}

	public void setGg(String gg) {
		this.gg = gg;
	}

	public String getDw() {
		return dw;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}

	public String getPsjg() {
		return psjg;
	}

	public void setPsjg(String psjg) {
		this.psjg = psjg;
	}

	public String getPssl() {
		return pssl;
	}

	public void setPssl(String pssl) {
		this.pssl = pssl;
	}

	public String getXj() {
		return xj;
	}

	public void setXj(String xj) {
		this.xj = xj;
	}

	public String getSfjg() {
		return sfjg;
	}

	public void setSfjg(String sfjg) {
		this.sfjg = sfjg;
	}

	public String getPsbz() {
		return psbz;
	}

	public void setPsbz(String psbz) {
		this.psbz = psbz;
	}

	public String getSslb() {
		return sslb;
	}

	public void setSslb(String sslb) {
		this.sslb = sslb;
	}

	public String getTm() {
		return tm;
	}

	public void setTm(String tm) {
		this.tm = tm;
	}

	public String getDwzhl() {
		return dwzhl;
	}

	public void setDwzhl(String dwzhl) {
		this.dwzhl = dwzhl;
	}

	public String getXbzsl() {
		return xbzsl;
	}

	public void setXbzsl(String xbzsl) {
		this.xbzsl = xbzsl;
	}

	public String getDbzsl() {
		return dbzsl;
	}

	public void setDbzsl(String dbzsl) {
		this.dbzsl = dbzsl;
	}

	public String getSyzjldw() {
		return syzjldw;
	}

	public void setSyzjldw(String syzjldw) {
		this.syzjldw = syzjldw;
	}

	public String getPy() {
		return py;
	}

	public void setPy(String py) {
		this.py = py;
	}

	public String getCkjg() {
		return ckjg;
	}

	public void setCkjg(String ckjg) {
		this.ckjg = ckjg;
	}

	public String getSfzs() {
		return sfzs;
	}

	public void setSfzs(String sfzs) {
		this.sfzs = sfzs;
	}

	public String getZsyy() {
		return zsyy;
	}

	public void setZsyy(String zsyy) {
		this.zsyy = zsyy;
	}

	public String getSfzdcbj() {
		return sfzdcbj;
	}

	public void setSfzdcbj(String sfzdcbj) {
		this.sfzdcbj = sfzdcbj;
	}

	public String getZdkdj() {
		return zdkdj;
	}

	public void setZdkdj(String zdkdj) {
		this.zdkdj = zdkdj;
	}

	public String getBy1() {
		return by1;
	}

	public void setBy1(String by1) {
		this.by1 = by1;
	}

	public String getBy2() {
		return by2;
	}

	public void setBy2(String by2) {
		this.by2 = by2;
	}

	public String getBy3() {
		return by3;
	}

	public void setBy3(String by3) {
		this.by3 = by3;
	}

	public String getJhsl() {
		return jhsl;
	}

	public void setJhsl(String jhsl) {
		this.jhsl = jhsl;
	}

	public String getJhdj() {
		return jhdj;
	}

	public void setJhdj(String jhdj) {
		this.jhdj = jhdj;
	}

	public String getJhjexj() {
		return jhjexj;
	}

	public void setJhjexj(String jhjexj) {
		this.jhjexj = jhjexj;
	}

	public String getShsl() {
		return shsl;
	}

	public void setShsl(String shsl) {
		this.shsl = shsl;
	}

	public String getShdj() {
		return shdj;
	}

	public void setShdj(String shdj) {
		this.shdj = shdj;
	}

	public String getShjexj() {
		return shjexj;
	}

	public void setShjexj(String shjexj) {
		this.shjexj = shjexj;
	}

	public String getYlsx() {
		return ylsx;
	}

	public void setYlsx(String ylsx) {
		this.ylsx = ylsx;
	}

	public String getMxby4() {
		return mxby4;
	}

	public void setMxby4(String mxby4) {
		this.mxby4 = mxby4;
	}

	public String getMxby5() {
		return mxby5;
	}

	public void setMxby5(String mxby5) {
		this.mxby5 = mxby5;
	}

	public String getMxby6() {
		return mxby6;
	}

	public void setMxby6(String mxby6) {
		this.mxby6 = mxby6;
	}

	public String getMxby7() {
		return mxby7;
	}

	public void setMxby7(String mxby7) {
		this.mxby7 = mxby7;
	}

	public String getMxby8() {
		return mxby8;
	}

	public void setMxby8(String mxby8) {
		this.mxby8 = mxby8;
	}

	public String getMxby9() {
		return mxby9;
	}

	public void setMxby9(String mxby9) {
		this.mxby9 = mxby9;
	}

	public String getMxby10() {
		return mxby10;
	}

	public void setMxby10(String mxby10) {
		this.mxby10 = mxby10;
	}

	public String getZltotal() {
		return zltotal;
	}

	public void setZltotal(String zltotal) {
		this.zltotal = zltotal;
	}

	public String getTjtotal() {
		return tjtotal;
	}

	public void setTjtotal(String tjtotal) {
		this.tjtotal = tjtotal;
	}

	public String getBjf() {
		return bjf;
	}

	public void setBjf(String bjf) {
		this.bjf = bjf;
	}

	public String getBjxj() {
		return bjxj;
	}

	public void setBjxj(String bjxj) {
		this.bjxj = bjxj;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRate_dj() {
		return rate_dj;
	}

	public void setRate_dj(String rate_dj) {
		this.rate_dj = rate_dj;
	}

	public String getRate_xj() {
		return rate_xj;
	}

	public void setRate_xj(String rate_xj) {
		this.rate_xj = rate_xj;
	}
	
	

}
