-- Stand-in for the app's servers (written from the app's calls): schema and seed of the vendor "appupdate"
-- database behind the RestDB bridge (H2, MODE=MySQL). Times are relative to the current time.

CREATE TABLE ims_update_info (id INT NOT NULL PRIMARY KEY, title VARCHAR(200), content VARCHAR(4000), set_date DATETIME);
CREATE TABLE ims_pic_info (id INT NOT NULL PRIMARY KEY, set_date INT, pic_load VARCHAR(200), starttime BIGINT, endtime BIGINT);
CREATE TABLE ims_bosstong_serverlst (serveradd VARCHAR(100) NOT NULL PRIMARY KEY, serverplatform VARCHAR(50));

INSERT INTO ims_update_info (id, title, content, set_date) VALUES
(1, '老板报表上线', '<p>新增老板报表、单品排行、分店营业汇总。</p>', DATEADD(DAY, -60, CURRENT_TIMESTAMP)),
(2, '门店叫货', '<p>新增门店叫货与订单查询。</p><p>修复已知问题。</p>', DATEADD(DAY, -7, CURRENT_TIMESTAMP));

-- One expired picture and one current one (starttime/endtime in epoch seconds).
INSERT INTO ims_pic_info (id, set_date, pic_load, starttime, endtime) VALUES
(1, 20200101, 'promo/old-promo.png', CAST(EXTRACT(EPOCH FROM CURRENT_TIMESTAMP) AS BIGINT) - 86400 * 60,
    CAST(EXTRACT(EPOCH FROM CURRENT_TIMESTAMP) AS BIGINT) - 86400 * 30),
(2, 20240101, 'promo/boss-promo.png', CAST(EXTRACT(EPOCH FROM CURRENT_TIMESTAMP) AS BIGINT) - 86400 * 7,
    CAST(EXTRACT(EPOCH FROM CURRENT_TIMESTAMP) AS BIGINT) + 86400 * 30);

INSERT INTO ims_bosstong_serverlst (serveradd, serverplatform) VALUES ('member.service.example', 'takeout');
