-- Stand-in for the app's servers (written from the app's calls): schema and seed of store goods ordering
-- (门店叫货) in the customer database, run after customer.sql. Dates are relative to the current date.

-- Minimum order quantity of a material, in its big unit.
ALTER TABLE YCLJBXX ADD COLUMN QDL DECIMAL(18,4);

-- Delivery prices of each supplying warehouse (CKBH), in force from SXRQ; the latest one in force counts.
CREATE TABLE PSJGSZ (CKBH VARCHAR(20) NOT NULL, YCLBH VARCHAR(30) NOT NULL, PSJG DECIMAL(18,2), SXRQ DATETIME NOT NULL,
    PRIMARY KEY (CKBH, YCLBH, SXRQ));

-- Ordering users (password 123), with store ordering only (by146 '1', no report pages): dh01 three stores
-- (010103 has no ordering warehouse); dh02..dh04 and dh08..dh10 one store each; dh05 (by143 '0', saves carts
-- for the manager) and dh06 (by143 '1', the manager) share 010281; dh07 has no store.
INSERT INTO CZRYJBQK (YHBH, DLBH, DLMM, YHMC, SFTY, BY262, BY285, BY287, BY288, BY289, BY311, BY313, BY142, BY143, BY146) VALUES
('DH01', 'dh01', '123', '刘订货', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH02', 'dh02', '123', '陈订货', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH03', 'dh03', '123', '黄订货', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH04', 'dh04', '123', '赵订货', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH05', 'dh05', '123', '孙店员', '0', '1', '1', '0', '0', '0', '0', '0', '', '0', '1'),
('DH06', 'dh06', '123', '周经理', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH07', 'dh07', '123', '吴新人', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH08', 'dh08', '123', '郑订货', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH09', 'dh09', '123', '王订货', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1'),
('DH10', 'dh10', '123', '冯订货', '0', '1', '1', '0', '0', '0', '0', '0', '', '1', '1');

INSERT INTO JGSZ (BMBH, FBMBH, BMMC, PY, DZ, LXDH, LXR, SFPSZX, SFJM, XGSJ, BY1, BY15) VALUES
('010281', '0102', '茶饮铺南湖店', 'CYPNHD', '示例市南湖路66号', '0000-3000081', '孙店员', '0', '0', DATEADD(DAY, -30, CURRENT_DATE), '0', '0');

INSERT INTO YHBMQXSZ (YHBH, BMBH, BMMC) SELECT u.YHBH, j.BMBH, j.BMMC FROM
    (VALUES ('DH01', '010101'), ('DH01', '010102'), ('DH01', '010103'), ('DH02', '010201'), ('DH03', '010202'),
            ('DH04', '010102'), ('DH05', '010281'), ('DH06', '010281'), ('DH08', '010201'), ('DH09', '010201'),
            ('DH10', '010201')) u(YHBH, BMBH)
    JOIN JGSZ j ON j.BMBH = u.BMBH;

-- Order cut-off at the end of the day; 010102 closes at midnight and has BY7 '1' (hide prices); 010202
-- allows one order a day.
UPDATE MDDHCSSZ SET JZSJ = '23:59:59';
UPDATE MDDHCSSZ SET JZSJ = '00:00:00', BY7 = '1' WHERE BMBH = '010102';
UPDATE MDDHCSSZ SET XZYTYD = '1' WHERE BMBH = '010202';
INSERT INTO MDDHCSSZ (BMBH, BMMC, BY2, BY3, BY7, JZSJ, XZYTYD) VALUES ('010281', '茶饮铺南湖店', '0199', '中央仓库', '0', '23:59:59', '0');

-- Material categories and materials (DW big unit = DWZHL small units SYZJLDW; QYXBZ '1' = ordered in small units).
INSERT INTO DMYCLSSLB (LBDM, LBMC) VALUES ('01', '肉禽'), ('02', '蔬菜'), ('03', '调料'), ('04', '茶饮原料');
INSERT INTO YCLJBXX (YCLBH, YCLMC, QNURL, LBDM, LBMC, PXH, PSJG, DW, DWZHL, SYZJLDW, TM, GG, PY, KCSL, QYXBZ, QDL) VALUES
('Y0101', '草鱼', 'goods/Y0101.png', '01', '肉禽', 1, 16.00, '箱', 10, '斤', '6900000000101', '10斤/箱', 'CY', 40, '0', 1),
('Y0102', '鸡胸肉', 'goods/Y0102.png', '01', '肉禽', 1, 130.00, '箱', 12, '袋', '6900000000102', '1kg*12袋', 'JXR', 25, '0', 2),
('Y0103', '猪里脊', 'goods/Y0103.png', '01', '肉禽', 1, 180.00, '件', 10, '斤', '6900000000103', '10斤/件', 'ZLJ', 0, '1', 0),
('Y0201', '黑木耳', 'goods/Y0201.png', '02', '蔬菜', 2, 60.00, '袋', 20, '包', '6900000000201', '250g*20包', 'HME', 30, '0', 1),
('Y0202', '豆腐', 'goods/Y0202.png', '02', '蔬菜', 2, 36.00, '箱', 24, '块', '6900000000202', '24块/箱', 'DF', 18, '0', 1),
('Y0301', '郫县豆瓣', 'goods/Y0301.png', '03', '调料', 3, 96.00, '箱', 12, '瓶', '6900000000301', '500g*12瓶', 'PXDB', 50, '0', 1),
('Y0302', '花椒', 'goods/Y0302.png', '03', '调料', 3, 45.00, '袋', 10, '包', '6900000000302', '100g*10包', 'HJ', 12, '0', 1),
('Y0401', '珍珠粉圆', 'goods/Y0401.png', '04', '茶饮原料', 4, 88.00, '箱', 20, '包', '6900000000401', '1kg*20包', 'ZZFY', 35, '0', 1),
('Y0402', '红茶叶', 'goods/Y0402.png', '04', '茶饮原料', 4, 150.00, '箱', 10, '包', '6900000000402', '500g*10包', 'HCY', 20, '0', 1),
('Y0403', '奶茶杯', 'goods/Y0403.png', '04', '茶饮原料', 4, 120.00, '箱', 1000, '个', '6900000000403', '1000个/箱', 'NCB', 60, '0', 1);

-- Prices of the central warehouse: 花椒 has none (only the all-materials list offers it, at its list price);
-- 草鱼 gets a new price from tomorrow.
INSERT INTO PSJGSZ (CKBH, YCLBH, PSJG, SXRQ)
SELECT '0199', YCLBH, PSJG - 1, DATEADD(DAY, -30, CURRENT_DATE) FROM YCLJBXX WHERE YCLBH <> 'Y0302';
INSERT INTO PSJGSZ (CKBH, YCLBH, PSJG, SXRQ) VALUES ('0199', 'Y0101', 18.00, DATEADD(DAY, 1, CURRENT_DATE));

-- Linked goods: every 珍珠粉圆 box brings half a box of cups; every 草鱼 box a fifth of a bag of 花椒.
INSERT INTO WLKBXSB (YCLBH, KBYCLBH, KBSL, YCLMC, PY) VALUES ('Y0401', 'Y0403', 0.5, '珍珠粉圆', 'ZZFY'),
('Y0101', 'Y0302', 0.2, '草鱼', 'CY');

-- Order templates of the central warehouse.
INSERT INTO DLDHMBJBXX (DJBH, DJZJM, MBMC, MBPY, BMBH, BMMC) VALUES
('MB.0001', 'MB.0001', '川菜日常补货', 'CCRCBH', '0199', '中央仓库'),
('MB.0002', 'MB.0002', '茶饮周备货', 'CYZBH', '0199', '中央仓库');
INSERT INTO DLDHMBMXXX (XH, DJBH, YCLBH, YCLMC, DW, TM, GG, SL, HSL, PXH)
SELECT CONCAT(t.DJBH, '.', t.N), t.DJBH, y.YCLBH, y.YCLMC, y.DW, y.TM, y.GG, 0, 0, t.N FROM
    (VALUES ('MB.0001', 'Y0101', 1), ('MB.0001', 'Y0201', 2), ('MB.0001', 'Y0301', 3), ('MB.0002', 'Y0401', 1),
            ('MB.0002', 'Y0402', 2)) t(DJBH, YCLBH, N)
    JOIN YCLJBXX y ON y.YCLBH = t.YCLBH;

-- Past orders of 川味小馆东门店 (JHCLZT 1/2/3) and today's order of 茶饮铺中心店.
INSERT INTO PSDJBXX (PSDBH, PCBMBH, PCBMMC, PRBMBH, PRBMMC, SDRQ, YSDJBH, ZJE, SFYFK, DJZJM, JBBY4, JHRQ, JHKDY, JHJSR,
    JHCLZT, JBBY11, JHBZ, YHMC)
SELECT CONCAT('A.', FORMATDATETIME(DATEADD(DAY, -o.D, CURRENT_DATE), 'yyyyMMdd'), '.', o.K), '0199', '中央仓库', o.BMBH,
       j.BMMC, DATEADD(DAY, 1 - o.D, CURRENT_DATE), '', '0', '0', CONCAT('A.', FORMATDATETIME(DATEADD(DAY, -o.D, CURRENT_DATE), 'yyyyMMdd'), '.', o.K),
       '0', DATEADD(MINUTE, o.M, CAST(DATEADD(DAY, -o.D, CURRENT_DATE) AS TIMESTAMP)), o.YHMC, CONCAT('订货:', o.YHMC),
       o.ZT, '总仓开单', o.BZ, o.YHMC
FROM (VALUES (9, 901, '010101', 570, '3', '刘订货', '周末备货'), (5, 902, '010101', 600, '2', '刘订货', ''),
             (1, 903, '010101', 630, '1', '周店长', '加急'), (0, 904, '010202', 1, '2', '陈店长', '')) o(D, K, BMBH, M, ZT, YHMC, BZ)
JOIN JGSZ j ON j.BMBH = o.BMBH;

INSERT INTO PSDMXXX (XH, PSDBH, XMBH, XMMC, GG, DW, SSLB, TM, DWZHL, SYZJLDW, PY, BY2, JHSL, JHDJ, JHJEXJ, MXBY9)
SELECT CONCAT('A.', l.K, '.', l.N), h.PSDBH, y.YCLBH, y.YCLMC, y.GG, y.DW, y.LBDM, y.TM, y.DWZHL, y.SYZJLDW, y.PY,
       CAST(l.K * 1000 + l.N AS VARCHAR), l.SL, CAST(p.PSJG AS VARCHAR), CAST(CAST(l.SL * p.PSJG AS DECIMAL(18,2)) AS VARCHAR),
       CAST(p.PSJG AS VARCHAR)
FROM (VALUES (901, 1, 'Y0101', 3), (901, 2, 'Y0301', 1), (902, 1, 'Y0102', 2), (902, 2, 'Y0201', 1.5),
             (903, 1, 'Y0202', 2), (904, 1, 'Y0401', 2)) l(K, N, YCLBH, SL)
JOIN PSDJBXX h ON h.PSDBH LIKE CONCAT('%.', l.K)
JOIN YCLJBXX y ON y.YCLBH = l.YCLBH
JOIN PSJGSZ p ON p.CKBH = '0199' AND p.YCLBH = l.YCLBH AND p.SXRQ <= CURRENT_DATE;

UPDATE PSDJBXX SET ZJE = (SELECT CAST(SUM(CAST(m.JHJEXJ AS DECIMAL(18,2))) AS VARCHAR) FROM PSDMXXX m WHERE m.PSDBH = PSDJBXX.PSDBH)
WHERE PSDBH IN (SELECT PSDBH FROM PSDMXXX);
UPDATE PSDJBXX SET JBBY4 = ZJE WHERE PSDBH IN (SELECT PSDBH FROM PSDMXXX);
