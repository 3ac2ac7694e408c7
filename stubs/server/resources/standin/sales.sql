-- Stand-in for the app's servers (written from the app's calls): seed of the 销售 tab reports.

-- 1004/123: under menu audit (BY313 '1'); of the 销售 items it may open 老板报表, 分店营业汇总, 月走势图,
-- 退菜分析 and 环比同期, not 单品排行, 时段分析, 单品千次, 收入流水, 日流水账, 门店利润, 门店汇总.
INSERT INTO CZRYJBQK (YHBH, DLBH, DLMM, YHMC, SFTY, BY262, BY285, BY287, BY288, BY289, BY290, BY291, BY292, BY311,
    BY313, BY314, BY315, BY316, BY317, BY318, BY319, BY320, BY321, BY322, BY323, BY324, BY325, BY326, BY327, BY328,
    BY329, BY330, BY332, BY341, BY142, BY143, BY146) VALUES
('0007', '1004', '123', '孔主管', '0', '1', '1', '1', '1', '1', '0', '1', '1', '0',
    '1', '1', '0', '1', '1', '0', '1', '1', '0', '0', '1', '1', '1', '1', '1', '1', '1', '1', '0', '0', '', '0', '1');
INSERT INTO YHBMQXSZ (YHBH, BMBH, BMMC) SELECT '0007', BMBH, BMMC FROM JGSZ WHERE BMBH IN ('010101', '010102');
