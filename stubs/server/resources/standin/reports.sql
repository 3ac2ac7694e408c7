-- Stand-in for the app's servers (written from the app's calls): seed of the further sales reports, run after
-- customer.sql. Returned dishes, reversed bills, monthly targets, sales of the same months a year before and
-- more open tables; dates relative to the current date.

-- 7001/123: under menu audit (BY313 '1') with every report item and the live tables (BY341); four stores.
INSERT INTO CZRYJBQK (YHBH, DLBH, DLMM, YHMC, SFTY, BY262, BY285, BY287, BY288, BY289, BY290, BY291, BY292, BY311,
    BY313, BY314, BY315, BY316, BY317, BY318, BY319, BY320, BY321, BY322, BY323, BY324, BY325, BY326, BY327, BY328,
    BY329, BY330, BY332, BY341, BY142, BY143, BY146) VALUES
('0701', '7001', '123', '周督导', '0', '1', '1', '1', '1', '1', '1', '1', '1', '0',
    '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '1', '', '0', '0');
INSERT INTO YHBMQXSZ (YHBH, BMBH, BMMC) SELECT '0701', BMBH, BMMC FROM JGSZ WHERE BMBH IN ('010101', '010102', '010201', '010202');

-- Returned dishes (DCSJ = ordered, THSJ = returned) and reversed bills, taken from bills of the ledger.
CREATE TABLE TCMXXX (XH VARCHAR(50) NOT NULL PRIMARY KEY, BMBH VARCHAR(20), XSDH VARCHAR(40), ZH VARCHAR(20),
    XMBH VARCHAR(30), XMMC VARCHAR(100), SL DECIMAL(18,2), JE DECIMAL(18,2), THYY VARCHAR(100), DCSJ DATETIME, THSJ DATETIME);
CREATE TABLE FJZJL (XH VARCHAR(50) NOT NULL PRIMARY KEY, BMBH VARCHAR(20), XSDH VARCHAR(40), JE DECIMAL(18,2), FJZSJ DATETIME);

INSERT INTO TCMXXX (XH, BMBH, XSDH, ZH, XMBH, XMMC, SL, JE, THYY, DCSJ, THSJ)
SELECT CONCAT(h.XSDH, '-T', t.K), h.BMBH, h.XSDH, h.ZH, m.XMBH, m.XMMC, t.SL, m.XSJG * t.SL, t.THYY,
       h.JYSJ, DATEADD(SECOND, t.SJ, h.JYSJ)
FROM (VALUES (1, '010101', 0, 1, '1001', 1, '上菜太慢', 1200), (2, '010101', 0, 2, '1001', 1, '口味不符', 600),
             (3, '010101', 0, 2, '1003', 2, '', 300), (4, '010102', 0, 1, '1004', 1, '点错了', 180),
             (5, '010201', 1, 1, '1006', 1, '客人取消', 240), (6, '010101', 3, 1, '1002', 1, '上菜太慢', 1500),
             (7, '010102', 10, 3, '1005', 2, '', 120)) t(K, BMBH, D, B, XMBH, SL, THYY, SJ)
JOIN XSJBXX h ON h.XSDH = CONCAT(t.BMBH, FORMATDATETIME(DATEADD(DAY, -t.D, CURRENT_DATE), 'yyyyMMdd'), LPAD(CAST(t.B AS VARCHAR), 3, '0'))
JOIN XMJBXX m ON m.XMBH = t.XMBH;

INSERT INTO FJZJL (XH, BMBH, XSDH, JE, FJZSJ)
SELECT CONCAT(h.XSDH, '-F'), h.BMBH, h.XSDH, h.JEZJ, DATEADD(MINUTE, 30, h.JYSJ)
FROM (VALUES ('010101', 0, 3), ('010201', 0, 2), ('010101', 1, 1), ('010202', 6, 1)) t(BMBH, D, B)
JOIN XSJBXX h ON h.XSDH = CONCAT(t.BMBH, FORMATDATETIME(DATEADD(DAY, -t.D, CURRENT_DATE), 'yyyyMMdd'), LPAD(CAST(t.B AS VARCHAR), 3, '0'));

-- Sales of the first three days of the months 12 and 13 months back, two bills a day, in two stores.
INSERT INTO XSJBXX (XSDH, BMBH, JYSJ, DDYBH, ZH, JCRS, YS, ZKJE, JEZJ, SS, YCFS, WMPT)
SELECT CONCAT('T', s.BMBH, FORMATDATETIME(v.RQ, 'yyyyMMdd'), b.X), s.BMBH,
       DATEADD(MINUTE, 660 + b.X * 90, CAST(v.RQ AS TIMESTAMP)), '001', CONCAT('A', b.X), 2 + b.X,
       v.JE + 30 * b.X, 0, v.JE + 30 * b.X, v.JE + 30 * b.X, '堂食', ''
FROM SYSTEM_RANGE(1, 2) b, (VALUES (1, '010101'), (3, '010201')) s(IDX, BMBH),
     (SELECT DATEADD(DAY, d.X - 1, DATEADD(MONTH, -m.X, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE))) AS RQ,
             80 + 20 * d.X + m.X AS JE
      FROM SYSTEM_RANGE(12, 13) m, SYSTEM_RANGE(1, 3) d) v;

-- Monthly turnover targets per store (NY = yyyy-MM): this month and the month before.
CREATE TABLE MDYYMB (BMBH VARCHAR(20) NOT NULL, NY VARCHAR(7) NOT NULL, MBYYE DECIMAL(18,2), PRIMARY KEY (BMBH, NY));
INSERT INTO MDYYMB (BMBH, NY, MBYYE)
SELECT t.BMBH, FORMATDATETIME(DATEADD(MONTH, -t.M, CURRENT_DATE), 'yyyy-MM'), t.MBYYE
FROM (VALUES ('010101', 0, 20000), ('010102', 0, 15000), ('010201', 0, 8000), ('010202', 0, 6000),
             ('010101', 1, 18000), ('010201', 1, 9000)) t(BMBH, M, MBYYE);

-- Open tables in 茶饮铺北门店: one with items, one just opened (no items yet, so not listed).
INSERT INTO WMLSBJB (WMDBH, BMBH, ZH, YS, JCRS, JYSJ) VALUES
('W010201001', '010201', 'C3', 50, 2, CAST(DATEADD(MINUTE, -20, GETDATE()) AS TIMESTAMP(0))),
('W010201002', '010201', 'C5', 0, 1, CAST(DATEADD(MINUTE, -2, GETDATE()) AS TIMESTAMP(0)));
INSERT INTO WMLSB (XH, WMDBH, XMMC, SL, XJ, SYYXM) VALUES
('W010201001-1', 'W010201001', '珍珠奶茶', 2, 30, '服务员003'),
('W010201001-2', 'W010201001', '柠檬茶', 1, 12, '服务员004'),
('W010201001-3', 'W010201001', '酸梅汤', 1, 8, '服务员003');
-- Open tables are stamped to the second, as the till writes them.
UPDATE WMLSBJB SET JYSJ = CAST(JYSJ AS TIMESTAMP(0));
