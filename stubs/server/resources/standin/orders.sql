-- Stand-in for the app's servers (written from the app's calls): the self-run ordering platform behind the order
-- API (opeorder.php). Its shops (one per store code WXFDBH, under the brand's account id WEID) with open state and
-- business hours, and the orders of today (and one of yesterday) with their items. Times are relative to now.

CREATE TABLE ZYPTMD (WEID VARCHAR(20) NOT NULL, BMBH VARCHAR(50) NOT NULL, ACCOUNT VARCHAR(50), ORIGINAL VARCHAR(50),
    TITLE VARCHAR(100), LOGO VARCHAR(200), IS_SHOW VARCHAR(1), BEGINTIME VARCHAR(5), ENDTIME VARCHAR(5),
    BEGINTIME1 VARCHAR(5), ENDTIME1 VARCHAR(5), PRIMARY KEY (WEID, BMBH));

-- SIGN: 0 new, 1 accepted, -1 refused. PAYWAY: wechat / alipay / balance / to_pay (pays the whole total).
CREATE TABLE ZYPTDD (ORDERSN VARCHAR(30) NOT NULL PRIMARY KEY, WEID VARCHAR(20), BMBH VARCHAR(50), DATELINE TIMESTAMP,
    SIGN INT, DINING_MODE VARCHAR(10), MEAL_TIME VARCHAR(20), USERNAME VARCHAR(50), ADDRESS VARCHAR(200),
    TEL VARCHAR(30), TABLES VARCHAR(20), PACKPRICE DECIMAL(10,2), PSF DECIMAL(10,2), FULL_SUB_MONEY DECIMAL(10,2),
    COUPONNAME VARCHAR(50), COUPONMONEY DECIMAL(10,2), PAYWAY VARCHAR(10));
CREATE TABLE ZYPTDDMX (ORDERSN VARCHAR(30) NOT NULL, XH INT NOT NULL, TITLE VARCHAR(100), PRICE DECIMAL(10,2),
    TOTAL INT, KWYQ VARCHAR(100), PRIMARY KEY (ORDERSN, XH));

-- Every store with a platform code is a shop; a closed store (BY1 '1') is shown closed and has no account id yet.
INSERT INTO ZYPTMD (WEID, BMBH, ACCOUNT, ORIGINAL, TITLE, LOGO, IS_SHOW, BEGINTIME, ENDTIME, BEGINTIME1, ENDTIME1)
SELECT CASE WHEN BY1 = '1' THEN '' WHEN WXGZH = 'gh_chuanwei' THEN '101' ELSE '102' END, WXFDBH, WXGZH, WXYSID, WXFDMC,
       CONCAT('shop/', WXFDBH, '.png'), CASE BY1 WHEN '1' THEN '0' ELSE '1' END,
       CASE WXGZH WHEN 'gh_chuanwei' THEN '10:30' ELSE '09:00' END, CASE WXGZH WHEN 'gh_chuanwei' THEN '14:00' ELSE '22:00' END,
       CASE WXGZH WHEN 'gh_chuanwei' THEN '17:00' ELSE '' END, CASE WXGZH WHEN 'gh_chuanwei' THEN '21:30' ELSE '' END
FROM JGSZ WHERE IFNULL(WXFDBH, '') <> '';

INSERT INTO ZYPTDD (ORDERSN, WEID, BMBH, DATELINE, SIGN, DINING_MODE, MEAL_TIME, USERNAME, ADDRESS, TEL, TABLES,
    PACKPRICE, PSF, FULL_SUB_MONEY, COUPONNAME, COUPONMONEY, PAYWAY)
SELECT CONCAT(FORMATDATETIME(CAST(o.D AS TIMESTAMP), 'yyMMdd'), o.BMBH, o.N), m.WEID, o.BMBH, o.D, o.SIGN, o.MODE,
       o.MEAL, o.USERNAME, o.ADDRESS, o.TEL, o.TABLES, o.PACK, o.PSF, o.FULLSUB, o.COUPON, o.COUPONMONEY, o.PAYWAY
FROM (VALUES
    ('CW01', '01', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -12, LOCALTIMESTAMP)), 0, '外卖', '尽快送达', '李先生', '示例市东门路8号3单元', '13900000011', '', 2, 5, 0, '', 0, 'wechat'),
    ('CW01', '02', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -1, LOCALTIMESTAMP)), 0, '堂食', '12:00', '', '', '', 'A3', 0, 0, 5, '', 0, 'balance'),
    ('CW01', '03', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -95, LOCALTIMESTAMP)), 1, '自提', '11:30', '王女士', '', '13900000012', '', 1, 0, 0, '新客券', 3, 'alipay'),
    ('CW01', '04', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -80, LOCALTIMESTAMP)), -1, '外卖', '尽快送达', '赵先生', '示例市东门路20号', '13900000013', '', 2, 5, 0, '', 0, 'wechat'),
    ('CW02', '01', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -20, LOCALTIMESTAMP)), 0, '外卖', '尽快送达', '钱女士', '示例市西门路6号', '13900000021', '', 2, 6, 0, '', 0, 'wechat'),
    ('CW02', '02', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -8, LOCALTIMESTAMP)), 0, '自提', '18:30', '', '', '13900000022', '', 1, 0, 0, '满减券', 4, 'alipay'),
    ('CW02', '03', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -5, LOCALTIMESTAMP)), 0, '堂食', '19:00', '孙先生', '', '13900000023', 'B1', 0, 0, 10, '', 0, 'balance'),
    ('CW02', '04', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -150, LOCALTIMESTAMP)), 1, '外卖', '尽快送达', '周女士', '示例市西门路30号', '13900000024', '', 2, 6, 0, '', 0, 'to_pay'),
    ('CW02', '05', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -140, LOCALTIMESTAMP)), -1, '自提', '12:30', '吴先生', '', '13900000025', '', 1, 0, 0, '', 0, 'wechat'),
    ('CW02', '06', DATEADD(HOUR, -30, LOCALTIMESTAMP), 0, '外卖', '尽快送达', '郑女士', '示例市西门路2号', '13900000026', '', 2, 6, 0, '', 0, 'wechat'),
    ('CY01', '01', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -15, LOCALTIMESTAMP)), 0, '自提', '15:00', '陈女士', '', '13900000041', '', 1, 0, 0, '', 0, 'wechat'),
    ('CY01', '02', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -60, LOCALTIMESTAMP)), 1, '外卖', '尽快送达', '褚先生', '示例市北门路9号', '13900000042', '', 1, 3, 0, '', 0, 'alipay'),
    ('CY02', '01', GREATEST(CAST(CURRENT_DATE AS TIMESTAMP), DATEADD(MINUTE, -4, LOCALTIMESTAMP)), 0, '堂食', '16:00', '卫女士', '', '13900000051', 'C2', 0, 0, 0, '', 0, 'balance')
) o(BMBH, N, D, SIGN, MODE, MEAL, USERNAME, ADDRESS, TEL, TABLES, PACK, PSF, FULLSUB, COUPON, COUPONMONEY, PAYWAY)
JOIN ZYPTMD m ON m.BMBH = o.BMBH;

-- Items from the item list, at its prices.
INSERT INTO ZYPTDDMX (ORDERSN, XH, TITLE, PRICE, TOTAL, KWYQ)
SELECT d.ORDERSN, i.XH, x.XMMC, x.XSJG, i.TOTAL, i.KWYQ
FROM ZYPTDD d
JOIN (VALUES
    ('CW0101', 1, '1001', 1, '微辣'), ('CW0101', 2, '1005', 2, ''),
    ('CW0102', 1, '1002', 1, ''), ('CW0102', 2, '1003', 1, '不要葱'), ('CW0102', 3, '1005', 3, ''),
    ('CW0103', 1, '1004', 2, ''),
    ('CW0104', 1, '1001', 1, ''), ('CW0104', 2, '1005', 1, ''),
    ('CW0201', 1, '1003', 2, '少油'), ('CW0201', 2, '1005', 2, ''),
    ('CW0202', 1, '1002', 1, ''),
    ('CW0203', 1, '1001', 1, '特辣'), ('CW0203', 2, '1004', 1, ''),
    ('CW0204', 1, '1002', 2, ''),
    ('CW0205', 1, '1004', 1, ''),
    ('CW0206', 1, '1003', 1, ''),
    ('CY0101', 1, '1006', 2, '少冰'),
    ('CY0102', 1, '1007', 1, ''), ('CY0102', 2, '1008', 1, ''),
    ('CY0201', 1, '1006', 1, '去冰'), ('CY0201', 2, '1007', 2, '')
) i(K, XH, XMBH, TOTAL, KWYQ) ON CONCAT(d.BMBH, RIGHT(d.ORDERSN, 2)) = i.K
JOIN XMJBXX x ON x.XMBH = i.XMBH;
