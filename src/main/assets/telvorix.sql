-- Schema and shipped content of the app database (ActiveAndroid stand-in runs this on create).
-- Format: every statement ends with ";" at the end of a line; lines starting with "--" are comments.
-- Dates are INTEGER epoch milliseconds, booleans INTEGER 0/1.
CREATE TABLE Articles (Id INTEGER PRIMARY KEY AUTOINCREMENT, article_id INTEGER, cate_id INTEGER, title TEXT, content TEXT);
CREATE TABLE BabyInfo (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, gender INTEGER, birthday INTEGER, due_date INTEGER, status INTEGER, is_active INTEGER, avatar TEXT, ww_mode INTEGER);
CREATE TABLE BabyPhotos (Id INTEGER PRIMARY KEY AUTOINCREMENT, baby_id INTEGER, img_time INTEGER, img_path TEXT, img_note TEXT);
CREATE TABLE BabySize (Id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, h_ghd TEXT, h_ghd_1 TEXT, h_ght TEXT, h_ght_1 TEXT, h_tb TEXT, h_tb_1 TEXT, w_sdd TEXT, w_sdd_1 TEXT, w_bp TEXT, w_bp_1 TEXT, w_tb TEXT, w_tb_1 TEXT);
CREATE TABLE BabyTeeth (Id INTEGER PRIMARY KEY AUTOINCREMENT, baby_id INTEGER, baby_time INTEGER, teeth_id INTEGER, status INTEGER, note TEXT, position INTEGER);
CREATE TABLE Diseases (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, name_1 TEXT, content TEXT);
CREATE TABLE DrugBox (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER, is_custom INTEGER, status INTEGER);
CREATE TABLE Education (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, name_1 TEXT, type INTEGER, content TEXT);
CREATE TABLE GrowTime (Id INTEGER PRIMARY KEY AUTOINCREMENT, baby TEXT, mommy TEXT);
CREATE TABLE HTML (Id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, note TEXT);
CREATE TABLE LocalPush (Id INTEGER PRIMARY KEY AUTOINCREMENT, push_title TEXT, push_content TEXT, push_time INTEGER, push_type INTEGER, is_scheduled INTEGER);
CREATE TABLE Medical (Id INTEGER PRIMARY KEY AUTOINCREMENT, baby_id INTEGER, time_medical INTEGER, is_res_hospital INTEGER, hospital_name TEXT, str_symp TEXT, str_press TEXT, str_temp TEXT, str_height TEXT, str_weight TEXT, str_images TEXT, str_infer TEXT, time_out_hospital INTEGER, time_back INTEGER);
CREATE TABLE Milestones (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER, content TEXT);
CREATE TABLE PhoneTypes (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE Phones (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, type INTEGER);
CREATE TABLE Stories (Id INTEGER PRIMARY KEY AUTOINCREMENT, cate_id INTEGER, name TEXT, name_1 TEXT, content TEXT);
CREATE TABLE StoryCates (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE Teeth (Id INTEGER PRIMARY KEY AUTOINCREMENT, tooth_id INTEGER, name TEXT, change_time TEXT, start_time INTEGER, duration_time TEXT);
CREATE TABLE TimeLine (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, t_no INTEGER);
CREATE TABLE TuVi12ChomSao (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, element TEXT, planet TEXT, time_des TEXT, content TEXT);
CREATE TABLE TuVi12ConGiap (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, dactrung TEXT, convat TEXT, content TEXT);
CREATE TABLE UserVaccine (Id INTEGER PRIMARY KEY AUTOINCREMENT, u_id INTEGER, date_time INTEGER, vaccine_name TEXT, note TEXT, v_id INTEGER, v_index INTEGER, status INTEGER, address TEXT);
CREATE TABLE Users (Id INTEGER PRIMARY KEY AUTOINCREMENT, birthday INTEGER, name TEXT, gender INTEGER, is_primary INTEGER, avatar TEXT);
CREATE TABLE Vaccine (Id INTEGER PRIMARY KEY AUTOINCREMENT, v_no INTEGER, name TEXT, description TEXT, count_v INTEGER, time_des TEXT, short_name TEXT, time_step TEXT);
CREATE TABLE VaccineHTML (Id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, title TEXT, title_1 TEXT, content TEXT);
CREATE TABLE VaccineTime (Id INTEGER PRIMARY KEY AUTOINCREMENT, v_id INTEGER, v_index INTEGER, t_id INTEGER);
CREATE TABLE Wearing (Id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, content TEXT);

-- HTML: 1 FAQ, 2 early education, 3 poems, 4 stories, 5 wonder weeks, 6 lullabies, 8-19 names and nicknames
INSERT INTO HTML (Id, content, note) VALUES
(1, '<p style="color:#e7242d"><b>Ứng dụng dành cho ai?</b></p><p>Ứng dụng dành cho cha mẹ có con nhỏ từ sơ sinh đến khoảng 10 tuổi: theo dõi cân nặng, chiều cao, sự phát triển từng tháng, lịch tiêm chủng, mọc răng và nhiều kiến thức chăm sóc con.</p><p style="color:#e7242d"><b>Dữ liệu của tôi được lưu ở đâu?</b></p><p>Thông tin của bé, sổ tiêm chủng, ảnh và sổ khám bệnh chỉ được lưu trên điện thoại của bạn. Khi gỡ ứng dụng, dữ liệu này sẽ bị xoá.</p><p style="color:#e7242d"><b>Lịch tiêm trong ứng dụng theo chương trình nào?</b></p><p>Lịch tiêm được lập theo khuyến cáo của Bộ Y tế và các trung tâm tiêm chủng tại Việt Nam. Ngày tiêm được tính từ ngày sinh của bé; bạn có thể chọn loại vắc xin Rota, Viêm não Nhật Bản và HPV phù hợp trong sổ tiêm.</p><p style="color:#e7242d"><b>Tuần khủng hoảng (Wonder Week) là gì?</b></p><p>Là những giai đoạn bé có bước nhảy vọt về nhận thức nên thường quấy khóc, bám mẹ. Ứng dụng tính các tuần này theo ngày sinh hoặc ngày dự sinh của bé.</p><p style="color:#e7242d"><b>Điều khoản sử dụng</b></p><p>Các thông tin trong ứng dụng chỉ mang tính chất tham khảo, không thay thế cho lời khuyên của bác sĩ. Khi con có dấu hiệu bất thường, cha mẹ hãy đưa con đến cơ sở y tế gần nhất.</p><p>Nếu bạn đồng ý với các điều khoản trên, hãy bấm <b>Đồng ý</b> để sử dụng đầy đủ các tính năng.</p>', 'Giải đáp thắc mắc'),
(2, '<p style="color:#e7242d"><b>Giáo dục sớm là gì?</b></p><p>Giáo dục sớm là việc tạo cho trẻ từ 0 đến 6 tuổi môi trường giàu tương tác: trò chuyện, đọc sách, chơi, vận động, âm nhạc. Đây là giai đoạn não bộ phát triển nhanh nhất.</p><p style="color:#e7242d"><b>Nguyên tắc</b></p><ul><li>Theo nhịp của con, không ép buộc.</li><li>Mỗi ngày một ít, đều đặn.</li><li>Khen ngợi nỗ lực của con hơn là kết quả.</li><li>Hạn chế cho trẻ dưới 2 tuổi xem màn hình.</li></ul>', 'Giới thiệu giáo dục sớm'),
(3, '<p style="color:#e7242d"><b>Thơ hay cho bé</b></p><p>Những bài thơ ngắn, vần điệu vui tai giúp bé làm quen với tiếng mẹ đẻ, tăng vốn từ và trí nhớ.</p><p>Cha mẹ hãy đọc chậm, diễn cảm và chỉ vào tranh, đồ vật khi đọc. Đọc đi đọc lại nhiều lần, bé sẽ thuộc và đọc theo.</p>', 'Giới thiệu thơ'),
(4, '<p style="color:#e7242d"><b>Đọc truyện cho bé nghe</b></p><p>Đọc truyện mỗi tối trước khi ngủ là khoảng thời gian gắn kết cha mẹ và con. Truyện giúp bé phát triển ngôn ngữ, trí tưởng tượng và hiểu những bài học về cách cư xử.</p><p>Chọn truyện theo chủ đề ở ô phía trên, hoặc gõ tên truyện để tìm.</p>', 'Giới thiệu truyện'),
(5, '<p style="color:#e7242d"><b>Các tuần khủng hoảng trong 20 tháng đầu</b></p><ul><li><b>Tuần 5</b>: Thế giới cảm giác thay đổi: bé nhìn lâu hơn, phản ứng với âm thanh, mùi.</li><li><b>Tuần 8</b>: Nhận biết khuôn mẫu: bé phát hiện bàn tay, các hình và âm thanh lặp lại.</li><li><b>Tuần 12</b>: Chuyển động mượt mà: cử động tay chân, quay đầu nhịp nhàng hơn.</li><li><b>Tuần 19</b>: Sự kiện: bé với lấy, cầm nắm đồ vật, bập bẹ chuỗi âm.</li><li><b>Tuần 26</b>: Mối quan hệ: bé hiểu khoảng cách, sợ khi mẹ đi xa.</li><li><b>Tuần 37</b>: Phân loại: bé nhận ra con vật, đồ vật cùng nhóm.</li><li><b>Tuần 46</b>: Trình tự: bé làm các việc theo thứ tự, như xếp khối.</li><li><b>Tuần 55</b>: Chương trình: bé hiểu chuỗi việc hằng ngày (ăn, tắm, ngủ).</li><li><b>Tuần 64</b>: Nguyên tắc: bé thử các cách khác nhau để đạt điều mình muốn.</li><li><b>Tuần 75</b>: Hệ thống: bé hình thành ý thức về bản thân và gia đình.</li></ul><p>Mỗi đợt khủng hoảng thường kéo dài 1 đến 6 tuần. Bé hay khóc, bám mẹ, ăn ngủ thất thường; sau đó bé làm được nhiều điều mới. Cha mẹ hãy kiên nhẫn, ôm ấp và chơi cùng con.</p>', 'Tuần khủng hoảng'),
(6, '<p style="color:#e7242d"><b>Hát ru cho bé ngủ</b></p><p>Lời ru của mẹ giúp bé thấy an toàn, dễ đi vào giấc ngủ. Những câu ru ca dao quen thuộc còn đưa bé đến gần với văn hoá Việt từ thuở nằm nôi.</p><p>Mẹ hãy ru nhỏ nhẹ, đều nhịp, kết hợp vỗ về và giữ phòng ngủ yên tĩnh, ánh sáng dịu.</p>', 'Giới thiệu hát ru'),
(8, '<ul><li><b>Minh Khôi</b>: thông minh, khôi ngô tuấn tú</li><li><b>Gia Bảo</b>: báu vật của gia đình</li><li><b>An Khang</b>: bình an, khỏe mạnh</li><li><b>Đức Anh</b>: có đức độ, tài giỏi</li><li><b>Hoàng Nam</b>: mạnh mẽ, vững vàng</li><li><b>Trung Kiên</b>: kiên định, trung thực</li><li><b>Bảo Long</b>: con rồng quý</li><li><b>Thiện Nhân</b>: người có lòng tốt</li></ul>', 'Tên hay cho bé trai'),
(9, '<ul><li><b>Ngọc Anh</b>: viên ngọc sáng</li><li><b>Khánh Linh</b>: tiếng chuông vui, nhanh nhẹn</li><li><b>Bảo Ngọc</b>: viên ngọc quý</li><li><b>Minh Thư</b>: thông minh, dịu dàng</li><li><b>Thảo Nguyên</b>: thảo nguyên rộng lớn, tự do</li><li><b>Hà My</b>: xinh đẹp, dịu hiền</li><li><b>An Nhiên</b>: sống bình yên, thư thái</li><li><b>Diệp Chi</b>: cành lá xanh tươi</li></ul>', 'Tên hay cho bé gái'),
(10, '<ul><li><b>Bống</b>: nhỏ nhắn, đáng yêu</li><li><b>Bin</b>: ngắn gọn, dễ gọi</li><li><b>Cún</b>: mong con khỏe mạnh, dễ nuôi</li><li><b>Mít</b>: tròn trịa, đáng yêu</li><li><b>Gạo</b>: mộc mạc, no đủ</li><li><b>Su</b>: ngọt ngào</li><li><b>Tôm</b>: nhanh nhẹn</li><li><b>Sóc</b>: lanh lợi</li></ul>', 'Nickname tiếng Việt'),
(11, '<ul><li><b>Bean</b>: hạt đậu nhỏ</li><li><b>Bunny</b>: chú thỏ con</li><li><b>Cookie</b>: bánh quy ngọt ngào</li><li><b>Daisy</b>: hoa cúc</li><li><b>Honey</b>: mật ong, cưng</li><li><b>Lucky</b>: may mắn</li><li><b>Peanut</b>: hạt lạc nhỏ</li><li><b>Sunny</b>: ánh nắng</li></ul>', 'Nickname tiếng Anh'),
(12, '<ul><li><b>Nguyễn Minh Khang</b>: sáng suốt, an khang</li><li><b>Nguyễn Gia Hân</b>: niềm vui của gia đình</li><li><b>Nguyễn Đăng Khoa</b>: đỗ đạt, học giỏi</li><li><b>Nguyễn Ngọc Diệp</b>: chiếc lá ngọc</li></ul>', 'Họ Nguyễn'),
(13, '<ul><li><b>Lê Quang Huy</b>: rực rỡ, sáng chói</li><li><b>Lê Bảo Anh</b>: quý giá, tinh anh</li><li><b>Lê Nhật Minh</b>: sáng như mặt trời</li><li><b>Lê Thu Trang</b>: dịu dàng, đoan trang</li></ul>', 'Họ Lê'),
(14, '<ul><li><b>Phạm Tuấn Kiệt</b>: tuấn tú, kiệt xuất</li><li><b>Phạm Khánh Vy</b>: nhỏ xinh, vui vẻ</li><li><b>Phạm Hải Đăng</b>: ngọn hải đăng soi đường</li><li><b>Phạm Mai Chi</b>: cành mai mùa xuân</li></ul>', 'Họ Phạm'),
(15, '<ul><li><b>Trần Anh Khoa</b>: giỏi giang, đỗ đạt</li><li><b>Trần Tường Vi</b>: hoa tường vi</li><li><b>Trần Đức Thịnh</b>: có đức, thịnh vượng</li><li><b>Trần Phương Thảo</b>: cỏ thơm, hiền hậu</li></ul>', 'Họ Trần'),
(16, '<ul><li><b>Bùi Gia Huy</b>: niềm tự hào của gia đình</li><li><b>Bùi Thanh Tâm</b>: tấm lòng trong sáng</li><li><b>Bùi Quốc Trung</b>: trung thành, ngay thẳng</li><li><b>Bùi Hoài An</b>: mãi bình an</li></ul>', 'Họ Bùi'),
(17, '<ul><li><b>Võ Minh Triết</b>: thông minh, hiểu biết</li><li><b>Võ Thùy Dương</b>: dịu dàng như cây dương</li><li><b>Võ Thành Đạt</b>: thành công</li><li><b>Võ Ngọc Hân</b>: vui vẻ, quý giá</li></ul>', 'Họ Võ'),
(18, '<ul><li><b>Trương Bảo Nam</b>: người con trai quý</li><li><b>Trương Kim Ngân</b>: giàu sang, phú quý</li><li><b>Trương Hữu Phước</b>: có phúc</li><li><b>Trương Tú Anh</b>: xinh đẹp, tinh anh</li></ul>', 'Họ Trương'),
(19, '<ul><li><b>Hoàng Minh Quân</b>: sáng suốt, công bằng</li><li><b>Hoàng Yến Nhi</b>: chim yến nhỏ</li><li><b>Hoàng Gia Khánh</b>: niềm vui của gia đình</li><li><b>Hoàng Bảo Trâm</b>: cây trâm quý</li></ul>', 'Họ Hoàng');

-- Articles: Id 1 (cate 19) and Id 18 (cate 23) open directly from Tab4; cates 20-22, 24-26 via ArticleActivity. Images: ArticleImages/<folder>/art_<cate>_<article_id>.jpg and Thumbs/0_art_<cate>_<article_id>.jpg
INSERT INTO Articles (Id, article_id, cate_id, title, content) VALUES
(1, 1, 19, 'Bổ sung vitamin và khoáng chất sau sinh', '<p>Sau sinh, cơ thể mẹ mất nhiều máu và cần đủ dưỡng chất để hồi phục và tạo sữa. Mẹ cho con bú nên tiếp tục uống viên đa vi chất theo chỉ định của bác sĩ.</p><ul><li><b>Sắt</b>: bù lượng máu mất khi sinh; uống thêm 3 tháng sau sinh.</li><li><b>Canxi</b>: khoảng 1.000 mg mỗi ngày từ sữa, tôm cá, rau xanh và viên bổ sung.</li><li><b>Vitamin D</b>: giúp hấp thu canxi; tắm nắng sáng sớm.</li><li><b>DHA, i-ốt</b>: tốt cho não bộ của bé qua sữa mẹ.</li></ul>'),
(2, 1, 20, 'Khi nào có thể quan hệ trở lại sau sinh?', '<p>Các bác sĩ khuyên nên chờ khoảng 6 tuần sau sinh, khi sản dịch đã hết và vết khâu đã lành. Nên đi khám hậu sản trước khi quan hệ trở lại.</p><p>Nội tiết thay đổi khi cho con bú có thể gây khô âm đạo; hãy nhẹ nhàng, dùng chất bôi trơn gốc nước và trò chuyện cởi mở với chồng.</p>'),
(3, 2, 20, 'Biện pháp tránh thai sau sinh', '<ul><li><b>Bao cao su</b>: dùng được ngay, không ảnh hưởng sữa.</li><li><b>Thuốc tránh thai chỉ có progestin</b>: phù hợp mẹ cho con bú.</li><li><b>Vòng tránh thai</b>: đặt sau sinh thường khoảng 6 tuần.</li><li><b>Thuốc tránh thai kết hợp</b>: có thể làm giảm sữa, nên hỏi bác sĩ.</li></ul>'),
(4, 1, 21, 'Người chồng chăm vợ sau sinh', '<ul><li>Chia sẻ việc nhà, để vợ được ngủ đủ.</li><li>Lắng nghe, động viên khi vợ mệt mỏi, buồn bã.</li><li>Chuẩn bị bữa ăn đủ chất và nước uống cho vợ khi cho con bú.</li><li>Để ý dấu hiệu trầm cảm sau sinh và đưa vợ đi khám khi cần.</li></ul>'),
(5, 2, 21, 'Bố cùng chăm con', '<p>Bố có thể tắm, thay tã, bế ru và chơi với con. Da kề da với bố cũng giúp bé ổn định nhịp tim và thân nhiệt. Con gắn bó với bố từ sớm sẽ tự tin hơn khi lớn.</p>'),
(6, 1, 22, 'Sản dịch sau sinh', '<p>Sản dịch là dịch tiết từ tử cung, kéo dài khoảng 4 đến 6 tuần: vài ngày đầu màu đỏ tươi, sau đó hồng nhạt rồi vàng trắng.</p><p>Hãy đi khám ngay nếu sản dịch có mùi hôi, ra máu nhiều ồ ạt, sốt hoặc đau bụng dưới.</p>'),
(7, 2, 22, 'Trầm cảm sau sinh', '<p>Buồn bã, dễ khóc vài ngày đầu sau sinh là thường gặp và tự hết trong khoảng 2 tuần. Nếu mẹ buồn kéo dài, mất ngủ, không muốn chăm con hoặc có ý nghĩ làm hại bản thân, đó có thể là trầm cảm sau sinh và cần gặp bác sĩ ngay.</p>'),
(8, 1, 24, 'Vận động nhẹ nhàng sau sinh', '<p>Mẹ sinh thường có thể đi lại nhẹ nhàng sau vài giờ, sinh mổ sau khoảng 24 giờ. Đi bộ, tập thở bụng và bài tập sàn chậu (Kegel) giúp nhanh hồi phục.</p><p>Tránh mang vác nặng và tập bụng mạnh trong 6 tuần đầu.</p>'),
(9, 2, 24, 'Đi làm trở lại sau nghỉ thai sản', '<p>Nghỉ thai sản tại Việt Nam là 6 tháng. Trước khi đi làm khoảng 2 tuần, mẹ hãy tập cho bé bú bình sữa mẹ, tập hút và trữ sữa, và làm quen bé với người chăm sóc.</p>'),
(10, 1, 25, 'Làm gì khi mẹ ít sữa?', '<ul><li>Cho bé bú sớm, bú thường xuyên 8 đến 12 lần mỗi ngày.</li><li>Cho bú cả hai bên, đúng khớp ngậm.</li><li>Uống đủ nước, ngủ đủ và giữ tinh thần thoải mái.</li><li>Hút thêm sữa sau cữ bú để kích thích tuyến sữa.</li></ul>'),
(11, 2, 25, 'Tắc tia sữa', '<p>Bầu ngực căng cứng, đau, có cục cứng là dấu hiệu tắc tia sữa. Mẹ nên cho bé bú bên tắc trước, chườm ấm và massage nhẹ về phía núm vú. Nếu sốt cao, ngực sưng đỏ, cần đi khám vì có thể viêm vú.</p>'),
(12, 1, 26, 'Nguyên tắc ăn uống khi ở cữ', '<p>Mẹ cần ăn đủ bữa, đa dạng thực phẩm: cơm, thịt cá, trứng, rau xanh, hoa quả. Uống khoảng 2 đến 3 lít nước mỗi ngày. Không cần kiêng khem quá mức vì sẽ thiếu chất và ít sữa.</p>'),
(13, 2, 26, 'Món ăn lợi sữa', '<ul><li>Cháo chân giò đu đủ xanh.</li><li>Canh rau ngót nấu thịt.</li><li>Cá chép hầm.</li><li>Sữa và các loại hạt.</li></ul>'),
(14, 2, 19, 'Sắt và canxi cho mẹ sau sinh', '<p>Nên uống sắt và canxi cách nhau ít nhất 2 giờ vì canxi làm giảm hấp thu sắt. Uống sắt lúc đói hoặc cùng nước cam giúp hấp thu tốt hơn; uống canxi sau bữa ăn sáng hoặc trưa.</p><p>Không tự ý dùng liều cao; hãy hỏi bác sĩ khi bị táo bón hoặc khó chịu dạ dày.</p>'),
(15, 3, 20, 'Cho con bú có tránh thai được không?', '<p>Cho con bú hoàn toàn chỉ tránh thai được khi đủ cả 3 điều kiện: bé dưới 6 tháng, bú mẹ hoàn toàn cả ngày lẫn đêm, và mẹ chưa có kinh trở lại. Thiếu một điều kiện, mẹ cần dùng thêm biện pháp khác.</p>'),
(16, 3, 25, 'Hút và trữ sữa mẹ', '<ul><li>Nhiệt độ phòng: dùng trong 4 giờ.</li><li>Ngăn mát tủ lạnh: 3 đến 5 ngày.</li><li>Ngăn đá: khoảng 6 tháng.</li><li>Rã đông trong ngăn mát, hâm bằng nước ấm, không dùng lò vi sóng.</li></ul>'),
(17, 3, 26, 'Thực phẩm mẹ cho con bú nên hạn chế', '<ul><li>Rượu bia và đồ uống có cồn.</li><li>Cà phê, trà đặc (không quá 1 đến 2 ly mỗi ngày).</li><li>Cá có nhiều thuỷ ngân như cá kiếm, cá mập.</li><li>Đồ quá cay, nhiều dầu mỡ.</li></ul>'),
(18, 1, 23, 'Làm đẹp an toàn sau sinh', '<p>Khi cho con bú, mẹ nên chọn mỹ phẩm dịu nhẹ, tránh sản phẩm chứa retinoid, hydroquinone. Dưỡng ẩm da bụng để giảm rạn, ăn nhiều rau quả và uống đủ nước.</p><p>Rụng tóc sau sinh thường xảy ra từ tháng thứ 3 và tự hồi phục sau 6 đến 12 tháng.</p>'),
(19, 2, 23, 'Giảm cân sau sinh', '<p>Cho con bú giúp mẹ tiêu hao thêm khoảng 500 kcal mỗi ngày. Không nên ăn kiêng khắt khe khi đang cho con bú; giảm khoảng 0,5 kg mỗi tuần là hợp lý. Có thể đi bộ nhẹ từ sớm và tập luyện nhiều hơn sau khi khám hậu sản 6 tuần.</p>');

-- GrowTime: months 1..48 (mommy shown for 1..12)
INSERT INTO GrowTime (Id, baby, mommy) VALUES
(1, '<p>Bé ngủ khoảng 16 đến 17 giờ mỗi ngày và bú 8 đến 12 lần. Bé nhìn rõ trong khoảng 20 đến 30 cm, thích nhìn khuôn mặt mẹ. Các phản xạ bú, nắm tay, giật mình vẫn còn rõ.</p><p><b>Lời khuyên:</b> Cho bé bú mẹ hoàn toàn, nằm ngửa khi ngủ.</p>', '<p>Sản dịch kéo dài 4 đến 6 tuần, tử cung co hồi dần. Mẹ có thể buồn, dễ khóc trong vài ngày đầu. Hãy nghỉ ngơi, ăn đủ chất và uống nhiều nước.</p>'),
(2, '<p>Bé bắt đầu cười đáp lại khi được trò chuyện, phát ra các âm "a", "ơ". Khi nằm sấp bé nâng được đầu. Mắt dõi theo đồ vật di chuyển. Đây là tháng tiêm các mũi đầu tiên: 6 trong 1, phế cầu, Rota.</p><p><b>Lời khuyên:</b> Trò chuyện, hát cho bé nghe mỗi ngày.</p>', '<p>Mẹ nên đi khám hậu sản khoảng 6 tuần sau sinh và chọn biện pháp tránh thai phù hợp.</p>'),
(3, '<p>Bé giữ đầu vững hơn, chống tay nâng ngực khi nằm sấp, đưa tay lên miệng, nắm và lắc đồ chơi. Bé cười thành tiếng và nhận ra giọng của cha mẹ.</p><p><b>Lời khuyên:</b> Cho bé nằm sấp chơi khi thức, có người trông.</p>', '<p>Tóc có thể rụng nhiều từ tháng thứ 3; đây là hiện tượng tạm thời.</p>'),
(4, '<p>Bé bắt đầu biết lẫy, với tay lấy đồ vật, thích soi gương và cười to. Nhiều bé ngủ đêm dài hơn. Cân nặng thường gấp đôi lúc mới sinh vào khoảng tháng 4 đến 5.</p>', '<p>Nếu sắp đi làm, mẹ hãy tập hút và trữ sữa, cho bé làm quen bú bình.</p>'),
(5, '<p>Bé lật được hai chiều, chuyển đồ từ tay này sang tay kia, quay đầu khi nghe gọi tên, bập bẹ nhiều âm hơn.</p>', '<p>Mẹ có thể tập thể dục nhẹ nhàng đều đặn để lấy lại vóc dáng.</p>'),
(6, '<p>Bé ngồi được khi có người đỡ, có thể mọc chiếc răng sữa đầu tiên (răng cửa hàm dưới). Tròn 6 tháng bé bắt đầu ăn dặm, vẫn tiếp tục bú mẹ. Bé bắt đầu lạ người.</p><p><b>Lời khuyên:</b> Bắt đầu ăn dặm từ loãng đến đặc, từng món một.</p>', '<p>Mẹ tiếp tục cho bú kết hợp ăn dặm. Kinh nguyệt có thể trở lại.</p>'),
(7, '<p>Bé ngồi vững không cần đỡ, bắt đầu trườn, bập bẹ "ba ba", "ma ma" và thích chơi ú òa.</p>', '<p>Mẹ chú ý ngủ đủ, chia sẻ việc chăm con với bố.</p>'),
(8, '<p>Bé bò, kéo người đứng lên khi vịn, nhặt đồ nhỏ bằng ngón cái và ngón trỏ. Bé lo lắng khi xa mẹ.</p>', '<p>Mẹ có thể thấy lo âu khi bé lạ người; hãy kiên nhẫn.</p>'),
(9, '<p>Bé bò thành thạo, đứng vịn, hiểu từ "không", biết vẫy tay tạm biệt. Bé tiêm vắc xin sởi trong tháng này.</p><p><b>Lời khuyên:</b> Cất đồ vật nhỏ, che ổ điện vì bé bò khắp nơi.</p>', '<p>Mẹ nên bổ sung sắt, canxi nếu vẫn cho con bú.</p>'),
(10, '<p>Bé đi men theo đồ vật, chỉ tay vào thứ mình muốn, bắt chước âm thanh và cử chỉ của người lớn.</p>', '<p>Mẹ dành thời gian nghỉ ngơi và chăm sóc bản thân.</p>'),
(11, '<p>Bé đứng một mình được vài giây, có thể nói 1 đến 2 từ có nghĩa, thích bỏ đồ vào hộp rồi lấy ra.</p>', '<p>Mẹ chuẩn bị cho sinh nhật đầu tiên của bé.</p>'),
(12, '<p>Bé chập chững những bước đi đầu tiên (từ 9 đến 15 tháng đều bình thường), nói được 1 đến 3 từ, tập uống bằng cốc. Cân nặng khoảng gấp 3 lúc sinh.</p><p><b>Lời khuyên:</b> Cho bé ăn cùng bữa gia đình, hạn chế màn hình.</p>', '<p>Tổ chức Y tế Thế giới khuyên tiếp tục cho bú đến 24 tháng hoặc lâu hơn.</p>'),
(13, '<p>Bé đi vững hơn, thích đẩy kéo đồ chơi, hiểu nhiều từ hơn những từ bé nói được.</p>', NULL),
(14, '<p>Bé tập tự xúc ăn, xếp chồng 2 khối, thích mở ngăn kéo, tủ.</p>', NULL),
(15, '<p>Bé đi một mình thành thạo, nói khoảng 3 đến 5 từ, chỉ được một vài bộ phận cơ thể.</p>', NULL),
(16, '<p>Bé leo bậc thang khi có người dắt, bắt chước việc nhà như lau bàn, quét nhà.</p>', NULL),
(17, '<p>Bé vẽ nguệch ngoạc, làm theo yêu cầu đơn giản như "đưa mẹ quả bóng".</p>', NULL),
(18, '<p>Bé nói khoảng 10 đến 20 từ, chạy chưa vững, tự cởi tất, mũ. Bé tiêm nhắc 6 trong 1 trong tháng này.</p>', NULL),
(19, '<p>Bé bắt đầu chơi giả vờ như cho búp bê ăn, gọi điện thoại đồ chơi.</p>', NULL),
(20, '<p>Bé xếp chồng 4 khối, lật sách, gọi tên đồ vật quen thuộc trong tranh.</p>', NULL),
(21, '<p>Bé bắt đầu ghép 2 từ thành câu ngắn như "mẹ bế", biết đá bóng.</p>', NULL),
(22, '<p>Bé có thể có dấu hiệu sẵn sàng tập ngồi bô: báo khi tã ướt, giữ tã khô lâu hơn.</p>', NULL),
(23, '<p>Bé nhận biết hình tròn, hình vuông và thích phân loại đồ theo màu.</p>', NULL),
(24, '<p>Bé nói câu 2 đến 3 từ, vốn từ trên 50 từ, chạy và nhảy tại chỗ, tự ăn bằng thìa.</p><p><b>Lời khuyên:</b> Đọc sách cùng bé mỗi ngày.</p>', NULL),
(25, '<p>Bé hay hỏi "cái gì đây?" và thích tự làm mọi việc.</p>', NULL),
(26, '<p>Bé leo lên xuống ghế, mở nắp vặn, xâu hạt to.</p>', NULL),
(27, '<p>Bé có thể bước vào giai đoạn hay nói "không" và ăn vạ; cha mẹ hãy bình tĩnh và nhất quán.</p>', NULL),
(28, '<p>Bé vẽ được nét thẳng, bắt chước nét vẽ của người lớn.</p>', NULL),
(29, '<p>Bé biết nói tên mình, biết mình là trai hay gái.</p>', NULL),
(30, '<p>Bé nói câu 3 đến 4 từ, xếp chồng 6 đến 8 khối. Đa số bé đã đủ 20 răng sữa trong khoảng 24 đến 33 tháng.</p>', NULL),
(31, '<p>Bé tập đạp xe ba bánh, đi lên cầu thang có vịn.</p>', NULL),
(32, '<p>Bé hiểu khái niệm "một" và "nhiều", "to" và "nhỏ".</p>', NULL),
(33, '<p>Bé thích chơi cùng bạn và tập chờ đến lượt.</p>', NULL),
(34, '<p>Bé tự mặc quần áo đơn giản, tự rửa tay.</p>', NULL),
(35, '<p>Bé kể lại được việc vừa xảy ra bằng vài câu ngắn.</p>', NULL),
(36, '<p>Bé 3 tuổi nói câu hoàn chỉnh, người lạ hiểu phần lớn lời bé nói, đi cầu thang đổi chân, vẽ được vòng tròn và sẵn sàng đi mẫu giáo.</p><p><b>Lời khuyên:</b> Khuyến khích bé tự phục vụ và chơi với bạn.</p>', NULL),
(37, '<p>Bé hỏi "tại sao" liên tục; hãy trả lời ngắn gọn, đúng sự thật.</p>', NULL),
(38, '<p>Bé cầm bút bằng các đầu ngón tay, tô màu trong hình lớn.</p>', NULL),
(39, '<p>Bé đứng một chân được vài giây, ném bóng qua đầu.</p>', NULL),
(40, '<p>Bé đếm được đến 5, nhận ra vài chữ cái hoặc chữ số.</p>', NULL),
(41, '<p>Bé phân biệt giống và khác, ghép tranh 4 đến 6 mảnh.</p>', NULL),
(42, '<p>Bé nhảy lò cò, bắt được bóng to bằng hai tay.</p>', NULL),
(43, '<p>Bé kể một câu chuyện ngắn, thích đóng vai.</p>', NULL),
(44, '<p>Bé vẽ hình người có đầu, thân, tay chân.</p>', NULL),
(45, '<p>Bé dùng kéo an toàn cắt theo đường thẳng.</p>', NULL),
(46, '<p>Bé gọi đúng tên các màu cơ bản.</p>', NULL),
(47, '<p>Bé tự đánh răng với sự giúp đỡ của người lớn, tự đi vệ sinh.</p>', NULL),
(48, '<p>Bé 4 tuổi nhảy lò cò, bắt bóng nảy, kể chuyện, đếm, vẽ hình người và phân biệt tưởng tượng với thật.</p>', NULL);

-- BabySize 0..32: WHO -2SD (ghd/sdd), +2SD (ght/bp), median (tb); plain = boys, _1 = girls; ages 0..12, 15, 18, 21, 24, then every 6 months to 120
INSERT INTO BabySize (Id, title, h_ghd, h_ghd_1, h_ght, h_ght_1, h_tb, h_tb_1, w_sdd, w_sdd_1, w_bp, w_bp_1, w_tb, w_tb_1) VALUES
(0, '0 tháng', '46.1', '45.4', '53.7', '52.9', '49.9', '49.1', '2.5', '2.4', '4.4', '4.2', '3.3', '3.2'),
(1, '1 tháng', '50.8', '49.8', '58.6', '57.6', '54.7', '53.7', '3.4', '3.2', '5.8', '5.5', '4.5', '4.2'),
(2, '2 tháng', '54.4', '53.0', '62.4', '61.1', '58.4', '57.1', '4.3', '3.9', '7.1', '6.6', '5.6', '5.1'),
(3, '3 tháng', '57.3', '55.6', '65.5', '64.0', '61.4', '59.8', '5.0', '4.5', '8.0', '7.5', '6.4', '5.8'),
(4, '4 tháng', '59.7', '57.8', '68.0', '66.4', '63.9', '62.1', '5.6', '5.0', '8.7', '8.2', '7.0', '6.4'),
(5, '5 tháng', '61.7', '59.6', '70.1', '68.5', '65.9', '64.0', '6.0', '5.4', '9.3', '8.8', '7.5', '6.9'),
(6, '6 tháng', '63.3', '61.2', '71.9', '70.3', '67.6', '65.7', '6.4', '5.7', '9.8', '9.3', '7.9', '7.3'),
(7, '7 tháng', '64.8', '62.7', '73.5', '71.9', '69.2', '67.3', '6.7', '6.0', '10.3', '9.8', '8.3', '7.6'),
(8, '8 tháng', '66.2', '64.0', '75.0', '73.5', '70.6', '68.7', '6.9', '6.3', '10.7', '10.2', '8.6', '7.9'),
(9, '9 tháng', '67.5', '65.3', '76.5', '75.0', '72.0', '70.1', '7.1', '6.5', '11.0', '10.5', '8.9', '8.2'),
(10, '10 tháng', '68.7', '66.5', '77.9', '76.4', '73.3', '71.5', '7.4', '6.7', '11.4', '10.9', '9.2', '8.5'),
(11, '11 tháng', '69.9', '67.7', '79.2', '77.8', '74.5', '72.8', '7.6', '6.9', '11.7', '11.2', '9.4', '8.7'),
(12, '12 tháng', '71.0', '68.9', '80.5', '79.2', '75.7', '74.0', '7.7', '7.0', '12.0', '11.5', '9.6', '8.9'),
(13, '1 năm 3 tháng → 15 tháng', '74.1', '72.0', '84.2', '83.0', '79.1', '77.5', '8.3', '7.6', '12.8', '12.4', '10.3', '9.6'),
(14, '1 năm 6 tháng → 18 tháng', '76.9', '74.9', '87.7', '86.5', '82.3', '80.7', '8.8', '8.1', '13.7', '13.2', '10.9', '10.2'),
(15, '1 năm 9 tháng → 21 tháng', '79.4', '77.5', '90.9', '89.8', '85.1', '83.7', '9.2', '8.6', '14.5', '14.0', '11.5', '10.9'),
(16, '2 năm → 24 tháng', '81.7', '80.0', '93.9', '92.9', '87.8', '86.4', '9.7', '9.0', '15.3', '14.8', '12.2', '11.5'),
(17, '2 năm 6 tháng → 30 tháng', '85.1', '83.6', '98.7', '97.7', '91.9', '90.7', '10.5', '10.0', '16.9', '16.5', '13.3', '12.7'),
(18, '3 năm → 36 tháng', '88.7', '87.4', '103.5', '102.7', '96.1', '95.1', '11.3', '10.8', '18.3', '18.1', '14.3', '13.9'),
(19, '3 năm 6 tháng → 42 tháng', '91.9', '90.9', '107.8', '107.2', '99.9', '99.0', '12.0', '11.6', '19.7', '19.8', '15.3', '15.0'),
(20, '4 năm → 48 tháng', '94.9', '94.1', '111.7', '111.3', '103.3', '102.7', '12.7', '12.3', '21.2', '21.5', '16.3', '16.1'),
(21, '4 năm 6 tháng → 54 tháng', '97.8', '97.1', '115.5', '115.2', '106.7', '106.2', '13.4', '13.0', '22.7', '23.2', '17.3', '17.2'),
(22, '5 năm → 60 tháng', '100.7', '99.9', '119.2', '118.9', '110.0', '109.4', '14.1', '13.7', '24.2', '24.9', '18.3', '18.2'),
(23, '5 năm 6 tháng → 66 tháng', '103.4', '102.3', '122.7', '122.0', '113.0', '112.2', '14.9', '14.5', '26.0', '26.3', '19.4', '19.2'),
(24, '6 năm → 72 tháng', '106.1', '104.9', '125.8', '125.4', '116.0', '115.1', '15.9', '15.3', '27.1', '27.8', '20.5', '20.2'),
(25, '6 năm 6 tháng → 78 tháng', '108.7', '107.4', '129.1', '128.6', '118.9', '118.0', '16.8', '16.0', '28.9', '29.6', '21.7', '21.2'),
(26, '7 năm → 84 tháng', '111.2', '109.9', '132.3', '131.7', '121.7', '120.8', '17.7', '16.8', '30.7', '31.4', '22.9', '22.4'),
(27, '7 năm 6 tháng → 90 tháng', '113.6', '112.4', '135.4', '134.9', '124.5', '123.7', '18.6', '17.7', '32.6', '33.5', '24.1', '23.6'),
(28, '8 năm → 96 tháng', '116.0', '115.0', '138.6', '138.2', '127.3', '126.6', '19.5', '18.6', '34.7', '35.8', '25.4', '25.0'),
(29, '8 năm 6 tháng → 102 tháng', '118.3', '117.6', '141.6', '141.5', '130.0', '129.5', '20.4', '19.7', '36.9', '38.3', '26.7', '26.6'),
(30, '9 năm → 108 tháng', '120.5', '120.3', '144.6', '144.7', '132.6', '132.5', '21.3', '20.8', '39.4', '41.0', '28.1', '28.2'),
(31, '9 năm 6 tháng → 114 tháng', '122.8', '122.9', '147.6', '148.1', '135.2', '135.5', '22.2', '22.0', '42.1', '43.9', '29.6', '30.0'),
(32, '10 năm → 120 tháng', '125.0', '125.8', '150.5', '151.4', '137.8', '138.6', '23.2', '23.3', '45.0', '46.9', '31.2', '31.9');

-- Teeth 1..20: Id = tooth_id = position on the TeethActivity chart; start_time = month eruption starts; duration_time = eruption range; change_time = shedding age
INSERT INTO Teeth (Id, tooth_id, name, change_time, start_time, duration_time) VALUES
(1, 1, 'Răng cửa giữa hàm trên bên phải', '6-7 tuổi', 8, '8-12 tháng'),
(2, 2, 'Răng cửa giữa hàm trên bên trái', '6-7 tuổi', 8, '8-12 tháng'),
(3, 3, 'Răng cửa bên hàm trên bên phải', '7-8 tuổi', 9, '9-13 tháng'),
(4, 4, 'Răng cửa bên hàm trên bên trái', '7-8 tuổi', 9, '9-13 tháng'),
(5, 5, 'Răng nanh hàm trên bên phải', '10-12 tuổi', 16, '16-22 tháng'),
(6, 6, 'Răng nanh hàm trên bên trái', '10-12 tuổi', 16, '16-22 tháng'),
(7, 7, 'Răng hàm sữa thứ nhất hàm trên bên phải', '9-11 tuổi', 13, '13-19 tháng'),
(8, 8, 'Răng hàm sữa thứ nhất hàm trên bên trái', '9-11 tuổi', 13, '13-19 tháng'),
(9, 9, 'Răng hàm sữa thứ hai hàm trên bên phải', '10-12 tuổi', 25, '25-33 tháng'),
(10, 10, 'Răng hàm sữa thứ hai hàm trên bên trái', '10-12 tuổi', 25, '25-33 tháng'),
(11, 11, 'Răng hàm sữa thứ hai hàm dưới bên phải', '10-12 tuổi', 23, '23-31 tháng'),
(12, 12, 'Răng hàm sữa thứ hai hàm dưới bên trái', '10-12 tuổi', 23, '23-31 tháng'),
(13, 13, 'Răng hàm sữa thứ nhất hàm dưới bên phải', '9-11 tuổi', 14, '14-18 tháng'),
(14, 14, 'Răng hàm sữa thứ nhất hàm dưới bên trái', '9-11 tuổi', 14, '14-18 tháng'),
(15, 15, 'Răng nanh hàm dưới bên phải', '9-12 tuổi', 17, '17-23 tháng'),
(16, 16, 'Răng nanh hàm dưới bên trái', '9-12 tuổi', 17, '17-23 tháng'),
(17, 17, 'Răng cửa bên hàm dưới bên phải', '7-8 tuổi', 10, '10-16 tháng'),
(18, 18, 'Răng cửa bên hàm dưới bên trái', '7-8 tuổi', 10, '10-16 tháng'),
(19, 19, 'Răng cửa giữa hàm dưới bên phải', '6-7 tuổi', 6, '6-10 tháng'),
(20, 20, 'Răng cửa giữa hàm dưới bên trái', '6-7 tuổi', 6, '6-10 tháng');

-- Vaccine 1..16: 3/4 Rota (My/Bi), 9/16 Japanese encephalitis (VN/Phap), 14/15 HPV (My/Bi); time_step = ";"-joined cumulative "N-d|w|m|y" steps from birth
INSERT INTO Vaccine (Id, v_no, name, description, count_v, time_des, short_name, time_step) VALUES
(1, 1, 'Vắc xin phòng Lao (BCG)', '<p>Phòng bệnh lao, nhất là lao màng não và lao kê ở trẻ nhỏ. Tiêm 1 mũi trong da ở cánh tay trái, càng sớm càng tốt trong tháng đầu. Sau 2 đến 6 tuần chỗ tiêm có thể sưng đỏ, mưng mủ rồi để lại sẹo nhỏ; không cần bôi thuốc.</p>', 1, 'Sơ sinh', 'BCG - Lao', '0-d'),
(2, 2, 'Vắc xin Viêm gan B sơ sinh', '<p>Mũi viêm gan B liều sơ sinh nên tiêm trong vòng 24 giờ đầu sau sinh để phòng lây truyền virus viêm gan B từ mẹ sang con. Các mũi sau nằm trong vắc xin 6 trong 1.</p>', 1, 'Trong 24 giờ sau sinh', 'Viêm gan B sơ sinh', '0-d'),
(3, 3, 'Vắc xin Tiêu chảy do Rota virus (Mỹ)', '<p>Vắc xin uống phòng tiêu chảy do Rota virus (loại của Mỹ), 3 liều, liều đầu từ 7,5 tuần tuổi, các liều cách nhau ít nhất 4 tuần, hoàn thành trước 32 tuần tuổi.</p>', 3, '2, 3, 4 tháng', 'Rota (Mỹ)', '2-m;1-m;1-m'),
(4, 4, 'Vắc xin Tiêu chảy do Rota virus (Bỉ)', '<p>Vắc xin uống phòng tiêu chảy do Rota virus (loại của Bỉ), 2 liều, liều đầu từ 6 tuần tuổi, liều sau cách ít nhất 4 tuần, hoàn thành trước 24 tuần tuổi.</p>', 2, '2, 3 tháng', 'Rota (Bỉ)', '2-m;1-m'),
(5, 5, 'Vắc xin 6 trong 1 (Bạch hầu, Ho gà, Uốn ván, Bại liệt, Hib, Viêm gan B)', '<p>Một mũi tiêm phòng 6 bệnh: bạch hầu, ho gà, uốn ván, bại liệt, viêm phổi và viêm màng não do Hib, viêm gan B. Ba mũi cơ bản lúc 2, 3, 4 tháng và một mũi nhắc lúc 16 đến 18 tháng. Có thể sốt nhẹ, quấy khóc 1 đến 2 ngày sau tiêm.</p>', 4, '2, 3, 4 và 18 tháng', '6 trong 1', '2-m;1-m;1-m;14-m'),
(6, 6, 'Vắc xin phòng Phế cầu khuẩn', '<p>Phòng viêm phổi, viêm tai giữa, viêm màng não, nhiễm khuẩn huyết do phế cầu. Ba mũi cách nhau 1 tháng từ 6 tuần tuổi, mũi nhắc cách mũi 3 ít nhất 6 tháng.</p>', 4, '2, 3, 4 và 12 tháng', 'Phế cầu', '2-m;1-m;1-m;8-m'),
(7, 7, 'Vắc xin phòng Cúm', '<p>Trẻ từ 6 tháng đến dưới 9 tuổi tiêm lần đầu cần 2 mũi cách nhau ít nhất 4 tuần, sau đó nhắc lại mỗi năm 1 mũi, tốt nhất trước mùa cúm.</p>', 3, '6 tháng, 7 tháng, nhắc hằng năm', 'Cúm', '6-m;1-m;11-m'),
(8, 8, 'Vắc xin phòng Sởi', '<p>Mũi sởi đơn trong chương trình Tiêm chủng mở rộng, tiêm lúc 9 tháng tuổi. Sau tiêm 5 đến 12 ngày trẻ có thể sốt nhẹ, phát ban thoáng qua.</p>', 1, '9 tháng', 'Sởi', '9-m'),
(9, 9, 'Vắc xin Viêm não Nhật Bản (Việt Nam)', '<p>Vắc xin viêm não Nhật Bản sản xuất tại Việt Nam. Mũi 1 từ 12 tháng tuổi, mũi 2 cách 1 đến 2 tuần, mũi 3 sau mũi 2 một năm; sau đó nhắc lại mỗi 3 năm đến 15 tuổi.</p>', 3, '12 tháng, 1-2 tuần sau, 1 năm sau', 'VNNB (Việt Nam)', '12-m;2-w;1-y'),
(10, 10, 'Vắc xin phòng Viêm màng não do Não mô cầu nhóm B, C', '<p>Phòng viêm màng não, nhiễm khuẩn huyết do não mô cầu nhóm B và C. Tiêm 2 mũi cách nhau 6 đến 8 tuần cho trẻ từ 6 tháng tuổi.</p>', 2, '6 và 8 tháng', 'Não mô cầu BC', '6-m;2-m'),
(11, 11, 'Vắc xin Sởi - Quai bị - Rubella', '<p>Phòng 3 bệnh sởi, quai bị, rubella. Mũi 1 lúc 12 tháng, mũi 2 lúc 4 đến 6 tuổi (có thể sớm hơn, cách mũi 1 ít nhất 1 tháng).</p>', 2, '12 tháng và 4-6 tuổi', 'Sởi - Quai bị - Rubella', '12-m;3-y'),
(12, 12, 'Vắc xin phòng Thủy đậu', '<p>Trẻ từ 12 tháng đến 12 tuổi tiêm 2 mũi, mũi 2 cách mũi 1 ít nhất 3 tháng.</p>', 2, '12 và 15 tháng', 'Thủy đậu', '12-m;3-m'),
(13, 13, 'Vắc xin phòng Viêm gan A', '<p>Phòng viêm gan A lây qua đường ăn uống. Tiêm 2 mũi từ 12 tháng tuổi, mũi 2 cách mũi 1 từ 6 đến 18 tháng.</p>', 2, '12 và 18 tháng', 'Viêm gan A', '12-m;6-m'),
(14, 14, 'Vắc xin Ung thư cổ tử cung - HPV (Mỹ)', '<p>Phòng nhiễm virus HPV gây ung thư cổ tử cung (loại của Mỹ). Tiêm từ 9 tuổi, 3 mũi theo lịch 0 - 2 - 6 tháng.</p>', 3, 'Từ 9 tuổi: 0, 2, 6 tháng', 'HPV (Mỹ)', '9-y;2-m;4-m'),
(15, 15, 'Vắc xin Ung thư cổ tử cung - HPV (Bỉ)', '<p>Phòng nhiễm virus HPV týp 16, 18 gây ung thư cổ tử cung (loại của Bỉ). Tiêm từ 9 tuổi, 3 mũi theo lịch 0 - 1 - 6 tháng.</p>', 3, 'Từ 9 tuổi: 0, 1, 6 tháng', 'HPV (Bỉ)', '9-y;1-m;5-m'),
(16, 16, 'Vắc xin Viêm não Nhật Bản (Pháp)', '<p>Vắc xin viêm não Nhật Bản thế hệ mới (loại của Pháp). Trẻ từ 9 tháng tiêm 1 mũi, nhắc lại 1 mũi sau 12 đến 24 tháng.</p>', 2, '9 tháng, nhắc sau 1 năm', 'VNNB (Pháp)', '9-m;1-y');

-- TimeLine: t_no = age in days (display order)
INSERT INTO TimeLine (Id, name, t_no) VALUES
(1, 'Sơ sinh', 0),
(2, '2 tháng', 61),
(3, '3 tháng', 91),
(4, '4 tháng', 122),
(5, '6 tháng', 183),
(6, '7 tháng', 213),
(7, '8 tháng', 244),
(8, '9 tháng', 274),
(9, '12 tháng', 365),
(10, '12 tháng + 2 tuần', 379),
(11, '15 tháng', 456),
(12, '18 tháng', 548),
(13, '21 tháng', 639),
(14, '2 tuổi', 744),
(15, '4 tuổi', 1461),
(16, '9 tuổi', 3287),
(17, '9 tuổi 1 tháng', 3317),
(18, '9 tuổi 2 tháng', 3348),
(19, '9 tuổi 6 tháng', 3470);

INSERT INTO VaccineTime (Id, v_id, v_index, t_id) VALUES
(1, 1, 1, 1),
(2, 2, 1, 1),
(3, 3, 1, 2),
(4, 3, 2, 3),
(5, 3, 3, 4),
(6, 4, 1, 2),
(7, 4, 2, 3),
(8, 5, 1, 2),
(9, 5, 2, 3),
(10, 5, 3, 4),
(11, 5, 4, 12),
(12, 6, 1, 2),
(13, 6, 2, 3),
(14, 6, 3, 4),
(15, 6, 4, 9),
(16, 7, 1, 5),
(17, 7, 2, 6),
(18, 7, 3, 12),
(19, 8, 1, 8),
(20, 9, 1, 9),
(21, 9, 2, 10),
(22, 9, 3, 14),
(23, 10, 1, 5),
(24, 10, 2, 7),
(25, 11, 1, 9),
(26, 11, 2, 15),
(27, 12, 1, 9),
(28, 12, 2, 11),
(29, 13, 1, 9),
(30, 13, 2, 12),
(31, 14, 1, 16),
(32, 14, 2, 18),
(33, 14, 3, 19),
(34, 15, 1, 16),
(35, 15, 2, 17),
(36, 15, 3, 19),
(37, 16, 1, 8),
(38, 16, 2, 13);

-- VaccineHTML: 1..5 = Tab3 rows row1..row5 (android:tag), 6..10 more questions for the search
INSERT INTO VaccineHTML (Id, type, title, title_1, content) VALUES
(1, 1, 'Lịch tiêm chủng cho trẻ', 'lich tiem chung cho tre', '<ul><li><b>Sơ sinh</b>: Lao (BCG), Viêm gan B.</li><li><b>2, 3, 4 tháng</b>: 6 trong 1 (hoặc 5 trong 1 và bại liệt uống), Phế cầu, Rota.</li><li><b>6 - 8 tháng</b>: Cúm (2 mũi), Não mô cầu BC.</li><li><b>9 tháng</b>: Sởi.</li><li><b>12 tháng</b>: Sởi - Quai bị - Rubella, Thủy đậu, Viêm não Nhật Bản, Viêm gan A.</li><li><b>18 tháng</b>: Nhắc 6 trong 1, Viêm gan A mũi 2.</li><li><b>Từ 9 tuổi</b>: HPV.</li></ul>'),
(2, 1, 'Chăm sóc trẻ sau tiêm', 'cham soc tre sau tiem', '<p>Ở lại cơ sở tiêm 30 phút để theo dõi. Về nhà theo dõi trẻ ít nhất 24 đến 48 giờ: nhiệt độ, bú ăn, ngủ, chỗ tiêm.</p><p>Cho trẻ bú nhiều hơn, mặc thoáng. Không chườm, không đắp lá hay bôi thuốc lên chỗ tiêm. Sốt trên 38,5 độ C có thể dùng thuốc hạ sốt paracetamol theo cân nặng.</p>'),
(3, 1, 'Khi nào cần hoãn tiêm?', 'khi nao can hoan tiem?', '<ul><li>Trẻ đang sốt hoặc mắc bệnh cấp tính.</li><li>Trẻ từng phản ứng nặng với mũi tiêm trước.</li><li>Trẻ sinh non, nhẹ cân dưới 2.000 g (hoãn một số vắc xin).</li><li>Trẻ đang dùng thuốc ức chế miễn dịch, corticoid liều cao.</li></ul><p>Bác sĩ khám sàng lọc trước tiêm sẽ quyết định trẻ có tiêm được hay không.</p>'),
(4, 1, 'Phản ứng sau tiêm và cách xử trí', 'phan ung sau tiem va cach xu tri', '<p>Phản ứng thường gặp: sốt nhẹ, quấy khóc, sưng đỏ đau chỗ tiêm; thường hết sau 1 đến 2 ngày.</p><p><b>Đưa trẻ đến cơ sở y tế ngay</b> khi: sốt cao trên 39 độ C không hạ, co giật, khóc thét kéo dài trên 3 giờ, tím tái, khó thở, li bì, nổi ban toàn thân.</p>'),
(5, 1, 'Tiêm chủng mở rộng và tiêm dịch vụ', 'tiem chung mo rong va tiem dich vu', '<p>Chương trình Tiêm chủng mở rộng cấp miễn phí các vắc xin: Lao, Viêm gan B, 5 trong 1, Bại liệt, Sởi, Sởi - Rubella, Viêm não Nhật Bản, Bạch hầu - Ho gà - Uốn ván.</p><p>Tiêm dịch vụ có thêm các vắc xin như 6 trong 1, Phế cầu, Rota, Cúm, Thủy đậu, Viêm gan A, Não mô cầu, HPV. Cha mẹ có thể kết hợp cả hai theo tư vấn của bác sĩ.</p>'),
(6, 2, 'Trẻ bị sốt sau tiêm có sao không?', 'tre bi sot sau tiem co sao khong?', '<p>Sốt nhẹ sau tiêm là phản ứng bình thường của cơ thể khi tạo miễn dịch, thường hết sau 1 đến 2 ngày. Theo dõi nhiệt độ mỗi 4 giờ, cho bú nhiều. Sốt cao kéo dài cần đưa trẻ đi khám.</p>'),
(7, 2, 'Có thể tiêm nhiều vắc xin cùng lúc không?', 'co the tiem nhieu vac xin cung luc khong?', '<p>Có. Nhiều vắc xin có thể tiêm cùng một buổi ở các vị trí khác nhau mà không làm giảm hiệu quả. Các vắc xin sống tiêm không cùng ngày thì cần cách nhau ít nhất 4 tuần.</p>'),
(8, 2, 'Tiêm trễ lịch thì phải làm sao?', 'tiem tre lich thi phai lam sao?', '<p>Không cần tiêm lại từ đầu. Hãy đưa trẻ đi tiêm bù càng sớm càng tốt và tiếp tục lịch các mũi sau. Riêng vắc xin Rota có giới hạn tuổi nên không thể tiêm bù khi trẻ quá tuổi.</p>'),
(9, 2, 'Vắc xin 6 trong 1 và 5 trong 1 khác nhau thế nào?', 'vac xin 6 trong 1 va 5 trong 1 khac nhau the nao?', '<p>Vắc xin 5 trong 1 không có thành phần viêm gan B (hoặc bại liệt, tùy loại) nên cần tiêm hoặc uống thêm. Vắc xin 6 trong 1 gộp đủ 6 bệnh trong một mũi, giảm số lần tiêm cho trẻ.</p>'),
(10, 2, 'Tiêm vắc xin cúm bao lâu một lần?', 'tiem vac xin cum bao lau mot lan?', '<p>Virus cúm thay đổi hằng năm nên cần tiêm nhắc mỗi năm. Trẻ dưới 9 tuổi tiêm lần đầu cần 2 mũi cách nhau 4 tuần.</p>');

INSERT INTO PhoneTypes (Id, name) VALUES
(1, 'Gia đình'),
(2, 'Bác sĩ'),
(3, 'Bệnh viện'),
(4, 'Cấp cứu'),
(5, 'Nhà trẻ, trường học'),
(6, 'Khác');

-- LocalPush type 1: push_time in months after birth; "con yêu" is replaced by the baby name
INSERT INTO LocalPush (Id, push_title, push_content, push_time, push_type, is_scheduled) VALUES
(1, 'Con yêu tròn 1 tháng tuổi', 'Chúc mừng con yêu tròn 1 tháng! Hãy cập nhật cân nặng, chiều cao và xem sự phát triển của bé trong tháng này.', 1, 1, 0),
(2, 'Con yêu tròn 2 tháng tuổi', 'Con yêu đã 2 tháng. Đây là thời điểm tiêm các mũi 6 trong 1, phế cầu, Rota; cha mẹ hãy kiểm tra sổ tiêm chủng.', 2, 1, 0),
(3, 'Con yêu tròn 3 tháng tuổi', 'Con yêu đã 3 tháng, bé giữ đầu vững và cười thành tiếng. Hãy cho bé nằm sấp chơi mỗi ngày.', 3, 1, 0),
(4, 'Con yêu tròn 4 tháng tuổi', 'Con yêu đã 4 tháng và sắp biết lẫy. Đừng để bé một mình trên giường cao nhé.', 4, 1, 0),
(5, 'Con yêu tròn 6 tháng tuổi', 'Con yêu đã tròn 6 tháng, sẵn sàng bắt đầu ăn dặm. Xem hướng dẫn ăn dặm trong ứng dụng.', 6, 1, 0),
(6, 'Con yêu tròn 9 tháng tuổi', 'Con yêu đã 9 tháng, đến lịch tiêm vắc xin sởi. Cha mẹ hãy kiểm tra sổ tiêm chủng.', 9, 1, 0),
(7, 'Chúc mừng sinh nhật con yêu 1 tuổi', 'Chúc mừng sinh nhật đầu tiên của con yêu! Hãy lưu lại khoảnh khắc và tạo thiệp kỉ niệm cho bé.', 12, 1, 0),
(8, 'Con yêu tròn 18 tháng tuổi', 'Con yêu đã 18 tháng, đến lịch tiêm nhắc 6 trong 1. Cha mẹ hãy kiểm tra sổ tiêm chủng.', 18, 1, 0),
(9, 'Chúc mừng sinh nhật con yêu 2 tuổi', 'Chúc mừng sinh nhật 2 tuổi của con yêu! Hãy cập nhật cân nặng, chiều cao của bé.', 24, 1, 0);

-- TuVi12ChomSao 1..12 (images tuvi/icon_zodiac_<Id>.jpg, tuvi/zodiac_<Id>.png)
INSERT INTO TuVi12ChomSao (Id, name, element, planet, time_des, content) VALUES
(1, 'Bạch Dương', 'Lửa', 'Sao Hỏa', '21/3 - 19/4', '<p>Năng động, dũng cảm, thích dẫn đầu; đôi khi nóng vội.</p>'),
(2, 'Kim Ngưu', 'Đất', 'Sao Kim', '20/4 - 20/5', '<p>Kiên nhẫn, đáng tin cậy, yêu cái đẹp; đôi khi bướng bỉnh.</p>'),
(3, 'Song Tử', 'Khí', 'Sao Thủy', '21/5 - 21/6', '<p>Thông minh, hoạt ngôn, tò mò; dễ thay đổi.</p>'),
(4, 'Cự Giải', 'Nước', 'Mặt Trăng', '22/6 - 22/7', '<p>Tình cảm, chu đáo, gắn bó gia đình; nhạy cảm.</p>'),
(5, 'Sư Tử', 'Lửa', 'Mặt Trời', '23/7 - 22/8', '<p>Tự tin, hào phóng, thích được chú ý.</p>'),
(6, 'Xử Nữ', 'Đất', 'Sao Thủy', '23/8 - 22/9', '<p>Cẩn thận, ngăn nắp, chăm chỉ; hay cầu toàn.</p>'),
(7, 'Thiên Bình', 'Khí', 'Sao Kim', '23/9 - 23/10', '<p>Hòa nhã, công bằng, yêu cái đẹp; hay do dự.</p>'),
(8, 'Bọ Cạp', 'Nước', 'Sao Diêm Vương', '24/10 - 22/11', '<p>Sâu sắc, quyết đoán, bền bỉ; kín đáo.</p>'),
(9, 'Nhân Mã', 'Lửa', 'Sao Mộc', '23/11 - 21/12', '<p>Lạc quan, yêu tự do, thích khám phá.</p>'),
(10, 'Ma Kết', 'Đất', 'Sao Thổ', '22/12 - 19/1', '<p>Có trách nhiệm, kỷ luật, kiên trì.</p>'),
(11, 'Bảo Bình', 'Khí', 'Sao Thiên Vương', '20/1 - 18/2', '<p>Độc lập, sáng tạo, nhân ái.</p>'),
(12, 'Song Ngư', 'Nước', 'Sao Hải Vương', '19/2 - 20/3', '<p>Giàu tưởng tượng, dịu dàng, giàu lòng trắc ẩn.</p>');

-- TuVi12ConGiap 1..12 (images tuvi/thumbnail_congiap_<Id>.png, tuvi/congiap_<Id>.png)
INSERT INTO TuVi12ConGiap (Id, name, dactrung, convat, content) VALUES
(1, 'Tý', 'Thông minh, lanh lợi', 'Chuột', '<p>Bé tuổi Tý nhanh nhẹn, khéo léo, biết chắt chiu.</p><p>Các năm sinh: 2008, 2020, 2032.</p>'),
(2, 'Sửu', 'Chăm chỉ, kiên nhẫn', 'Trâu', '<p>Bé tuổi Sửu hiền lành, bền bỉ, đáng tin cậy.</p><p>Các năm sinh: 2009, 2021, 2033.</p>'),
(3, 'Dần', 'Mạnh mẽ, dũng cảm', 'Hổ', '<p>Bé tuổi Dần tự tin, có chí lớn, thích dẫn đầu.</p><p>Các năm sinh: 2010, 2022, 2034.</p>'),
(4, 'Mão', 'Hiền hòa, tinh tế', 'Mèo', '<p>Bé tuổi Mão nhẹ nhàng, khéo léo, được mọi người yêu mến.</p><p>Các năm sinh: 2011, 2023, 2035.</p>'),
(5, 'Thìn', 'Tài năng, nhiệt huyết', 'Rồng', '<p>Bé tuổi Thìn nhiều năng lượng, thông minh, có khí chất.</p><p>Các năm sinh: 2012, 2024, 2036.</p>'),
(6, 'Tỵ', 'Sâu sắc, khôn ngoan', 'Rắn', '<p>Bé tuổi Tỵ điềm tĩnh, suy nghĩ thấu đáo.</p><p>Các năm sinh: 2013, 2025, 2037.</p>'),
(7, 'Ngọ', 'Năng động, yêu tự do', 'Ngựa', '<p>Bé tuổi Ngọ hoạt bát, vui vẻ, thích khám phá.</p><p>Các năm sinh: 2014, 2026, 2038.</p>'),
(8, 'Mùi', 'Hiền lành, giàu tình cảm', 'Dê', '<p>Bé tuổi Mùi dịu dàng, có năng khiếu nghệ thuật.</p><p>Các năm sinh: 2015, 2027, 2039.</p>'),
(9, 'Thân', 'Lanh lợi, hài hước', 'Khỉ', '<p>Bé tuổi Thân nhanh trí, hiếu động, học hỏi nhanh.</p><p>Các năm sinh: 2016, 2028, 2040.</p>'),
(10, 'Dậu', 'Chăm chỉ, thẳng thắn', 'Gà', '<p>Bé tuổi Dậu cần cù, ngăn nắp, đúng giờ.</p><p>Các năm sinh: 2017, 2029, 2041.</p>'),
(11, 'Tuất', 'Trung thành, tốt bụng', 'Chó', '<p>Bé tuổi Tuất thật thà, yêu thương mọi người.</p><p>Các năm sinh: 2018, 2030, 2042.</p>'),
(12, 'Hợi', 'Hào phóng, vui vẻ', 'Lợn', '<p>Bé tuổi Hợi hiền hòa, lạc quan, có phúc.</p><p>Các năm sinh: 2019, 2031, 2043.</p>');

INSERT INTO StoryCates (Id, name) VALUES
(1, 'Cổ tích Việt Nam'),
(2, 'Truyện ngụ ngôn'),
(3, 'Cổ tích thế giới');

INSERT INTO Stories (Id, cate_id, name, name_1, content) VALUES
(1, 1, 'Sự tích cây vú sữa', 'su tich cay vu sua', '<p>Ngày xưa có một cậu bé ham chơi, bị mẹ mắng liền bỏ nhà đi. Mẹ cậu ngày ngày mong con đến kiệt sức rồi mất. Khi cậu trở về, nơi mẹ đứng chờ mọc lên một cây lạ, quả chín có dòng sữa trắng ngọt như sữa mẹ. Từ đó người ta gọi là cây vú sữa.</p><p><b>Bài học:</b> hãy yêu thương và vâng lời cha mẹ.</p>'),
(2, 1, 'Thánh Gióng', 'thanh giong', '<p>Đời Hùng Vương thứ sáu, ở làng Gióng có cậu bé lên ba chưa biết nói. Khi giặc Ân đến, cậu bỗng cất tiếng xin đi đánh giặc, rồi vươn vai thành tráng sĩ, cưỡi ngựa sắt, dẹp tan quân giặc, sau đó bay về trời.</p><p><b>Bài học:</b> lòng yêu nước và sức mạnh của nhân dân.</p>'),
(3, 1, 'Sự tích trầu cau', 'su tich trau cau', '<p>Hai anh em nhà họ Cao yêu thương nhau. Vì một hiểu lầm, người em bỏ đi và hóa thành tảng đá, người anh đi tìm hóa thành cây cau, người vợ tìm chồng hóa thành cây trầu. Têm trầu với cau và vôi thì có màu đỏ thắm, tượng trưng cho tình nghĩa.</p>'),
(4, 2, 'Rùa và Thỏ', 'rua va tho', '<p>Thỏ chê Rùa chậm chạp và thách chạy thi. Thỏ chạy nhanh nên ngủ quên dọc đường, còn Rùa cứ kiên trì bò mãi và về đích trước.</p><p><b>Bài học:</b> chậm mà chắc, đừng chủ quan.</p>'),
(5, 2, 'Ếch ngồi đáy giếng', 'ech ngoi day gieng', '<p>Con ếch sống lâu trong giếng, tưởng bầu trời chỉ to bằng cái vung. Khi ra ngoài, nó vẫn nghênh ngang nên bị trâu giẫm bẹp.</p><p><b>Bài học:</b> phải luôn học hỏi, không được chủ quan, kiêu ngạo.</p>'),
(6, 2, 'Đàn kiến và chú dế', 'dan kien va chu de', '<p>Suốt mùa hè đàn kiến chăm chỉ tha mồi, còn dế chỉ ca hát. Mùa đông đến, dế đói rét phải đi xin ăn, đàn kiến chia sẻ cho dế và dặn dế phải biết lo xa.</p>'),
(7, 3, 'Cô bé quàng khăn đỏ', 'co be quang khan do', '<p>Cô bé quàng khăn đỏ mang bánh đến thăm bà, nghe lời sói mà đi đường vòng hái hoa. Sói đến nhà bà trước, giả làm bà. May nhờ bác thợ săn cứu, hai bà cháu thoát nạn.</p><p><b>Bài học:</b> không nói chuyện với người lạ, nghe lời mẹ dặn.</p>'),
(8, 3, 'Ba chú heo con', 'ba chu heo con', '<p>Ba chú heo con mỗi chú làm một ngôi nhà: bằng rơm, bằng gỗ và bằng gạch. Sói thổi đổ nhà rơm, nhà gỗ nhưng không làm gì được nhà gạch. Cả ba anh em cùng trú trong nhà gạch an toàn.</p><p><b>Bài học:</b> làm việc chăm chỉ, cẩn thận sẽ được đền đáp.</p>');

-- Education: type 0 early education, 1 poems, 3 lullabies
INSERT INTO Education (Id, name, name_1, type, content) VALUES
(1, 'Trò chuyện với bé từ sơ sinh', 'tro chuyen voi be tu so sinh', 0, '<p>Ngay từ khi sinh ra, bé đã lắng nghe giọng nói của cha mẹ. Hãy nhìn vào mắt bé, nói chậm, rõ ràng, kể cho bé nghe mình đang làm gì. Khi bé phát ra âm thanh, hãy đáp lại để bé học cách giao tiếp hai chiều.</p>'),
(2, 'Đọc sách cho bé mỗi ngày', 'doc sach cho be moi ngay', 0, '<p>Dành 10 đến 15 phút đọc sách cho bé mỗi ngày. Với bé dưới 1 tuổi, chọn sách vải, sách tranh to, màu tương phản. Chỉ vào tranh và gọi tên, để bé tự lật trang.</p>'),
(3, 'Học qua trò chơi', 'hoc qua tro choi', 0, '<p>Trò chơi ú òa dạy bé rằng đồ vật vẫn tồn tại khi bị che khuất. Xếp khối, lồng cốc giúp bé phát triển vận động tinh và tư duy. Hãy để bé tự khám phá, cha mẹ chỉ gợi ý.</p>'),
(4, 'Âm nhạc và vận động', 'am nhac va van dong', 0, '<p>Hát, vỗ tay, nhún nhảy theo nhạc giúp bé cảm nhận nhịp điệu và phát triển ngôn ngữ. Cho bé vận động tự do: nằm sấp, bò, leo trèo an toàn mỗi ngày.</p>'),
(5, 'Con mèo', 'con meo', 1, '<p align="center">Con mèo mướp nhỏ<br>Nằm sưởi hiên nhà<br>Thấy chuột chạy qua<br>Meo meo nhảy vội.</p>'),
(6, 'Ông mặt trời', 'ong mat troi', 1, '<p align="center">Ông mặt trời dậy<br>Đỏ ửng đằng đông<br>Bé chào ông ạ<br>Rồi chạy ra đồng.</p>'),
(7, 'Đàn gà con', 'dan ga con', 1, '<p align="center">Đàn gà lông vàng<br>Theo mẹ kiếm mồi<br>Chiếp chiếp ơi ơi<br>Gà con ngoan lắm.</p>'),
(8, 'Rửa tay', 'rua tay', 1, '<p align="center">Trước khi ăn cơm<br>Bé rửa tay sạch<br>Xà phòng thơm mát<br>Tay bé trắng tinh.</p>'),
(9, 'Ầu ơ ví dầu', 'au o vi dau', 3, '<p align="center">Ầu ơ... Ví dầu cầu ván đóng đinh<br>Cầu tre lắc lẻo gập ghềnh khó đi<br>Khó đi mẹ dắt con đi<br>Con đi trường học mẹ đi trường đời.</p><p><i>Ca dao Nam Bộ</i></p>'),
(10, 'Con cò mà đi ăn đêm', 'con co ma di an dem', 3, '<p align="center">Con cò mà đi ăn đêm<br>Đậu phải cành mềm lộn cổ xuống ao<br>Ông ơi ông vớt tôi nao<br>Tôi có lòng nào ông hãy xáo măng.</p><p><i>Ca dao Bắc Bộ</i></p>'),
(11, 'Cái ngủ mày ngủ cho lâu', 'cai ngu may ngu cho lau', 3, '<p align="center">Cái ngủ mày ngủ cho lâu<br>Mẹ mày đi cấy đồng sâu chưa về<br>Bắt được con trắm con trê<br>Cầm cổ lôi về cho cái ngủ ăn.</p><p><i>Ca dao</i></p>'),
(12, 'Gió mùa thu mẹ ru con ngủ', 'gio mua thu me ru con ngu', 3, '<p align="center">Gió mùa thu mẹ ru con ngủ<br>Năm canh chầy thức đủ vừa năm<br>Hỡi ai nằm chốn cát lầm<br>Chín tháng cưu mang mười tháng ngồi mong.</p><p><i>Ca dao</i></p>');

-- Milestones: type 0 development (list icons icon_milestone_1..8), 1 milk, 2 weaning
INSERT INTO Milestones (Id, name, type, content) VALUES
(1, 'Bé biết cười', 0, '<p>Nụ cười xã hội (cười đáp lại khi được trò chuyện) xuất hiện khoảng 6 đến 8 tuần tuổi. Nếu đến 3 tháng bé vẫn chưa cười đáp lại, cha mẹ nên hỏi bác sĩ.</p>'),
(2, 'Bé biết lẫy', 0, '<p>Bé thường lẫy từ 3 đến 5 tháng tuổi. Cho bé nằm sấp chơi mỗi ngày khi thức để cổ, lưng khỏe hơn. Không để bé một mình trên giường cao.</p>'),
(3, 'Bé mọc răng', 0, '<p>Chiếc răng đầu tiên thường mọc từ 6 đến 10 tháng, thường là răng cửa hàm dưới. Bé có thể chảy nhiều nước dãi, thích cắn, quấy khóc, sốt nhẹ. Lau nướu và răng cho bé bằng gạc sạch mỗi ngày.</p>'),
(4, 'Bé biết ngồi', 0, '<p>Bé ngồi có hỗ trợ khoảng 6 tháng và ngồi vững một mình khoảng 7 đến 8 tháng. Đặt gối xung quanh khi bé tập ngồi.</p>'),
(5, 'Bé biết bò', 0, '<p>Đa số bé bò từ 7 đến 10 tháng. Một số bé bỏ qua giai đoạn bò mà chuyển sang đứng và đi, điều này vẫn bình thường.</p>'),
(6, 'Bé biết đứng', 0, '<p>Bé kéo người đứng lên khi vịn từ 8 đến 10 tháng và đứng một mình vài giây khoảng 11 đến 12 tháng.</p>'),
(7, 'Bé nói những từ đầu tiên', 0, '<p>Từ có nghĩa đầu tiên thường xuất hiện khoảng 10 đến 14 tháng. Nếu 16 tháng bé chưa nói từ nào, hãy đưa bé đi khám.</p>'),
(8, 'Bé biết đi', 0, '<p>Bé đi những bước đầu tiên từ 9 đến 15 tháng; đến 18 tháng hầu hết bé đã đi vững. Để bé đi chân trần trong nhà để tập thăng bằng.</p>'),
(9, 'Sữa mẹ - nguồn dinh dưỡng tốt nhất', 1, '<p>Bú mẹ hoàn toàn trong 6 tháng đầu, không cần cho uống thêm nước. Tiếp tục cho bú cùng với ăn dặm đến 24 tháng hoặc lâu hơn.</p>'),
(10, 'Lượng sữa theo tháng tuổi', 1, '<ul><li>Tuần đầu: 30 đến 60 ml mỗi cữ, 8 đến 12 cữ mỗi ngày.</li><li>1 đến 2 tháng: 90 đến 120 ml mỗi cữ.</li><li>3 đến 5 tháng: 120 đến 180 ml mỗi cữ.</li><li>6 đến 12 tháng: 180 đến 240 ml mỗi cữ, 3 đến 4 cữ kèm ăn dặm.</li></ul>'),
(11, 'Cách pha sữa công thức', 1, '<p>Rửa tay, tiệt trùng bình. Đun sôi nước rồi để nguội đến khoảng 70 độ C. Cho nước vào trước, sau đó cho đúng số muỗng sữa gạt ngang theo hướng dẫn trên hộp, lắc đều, thử nhiệt độ trên cổ tay. Sữa pha xong dùng trong 2 giờ.</p>'),
(12, 'Bảo quản sữa mẹ', 1, '<ul><li>Nhiệt độ phòng: 4 giờ.</li><li>Ngăn mát: 3 đến 5 ngày.</li><li>Ngăn đá: khoảng 6 tháng.</li><li>Sữa đã rã đông không cấp đông lại.</li></ul>'),
(13, 'Khi nào bắt đầu ăn dặm?', 2, '<p>Bắt đầu ăn dặm khi bé tròn 6 tháng: bé ngồi được có hỗ trợ, giữ đầu vững, hứng thú với thức ăn và hết phản xạ đẩy lưỡi.</p>'),
(14, 'Ăn dặm 6 - 7 tháng', 2, '<p>Bắt đầu bằng bột hoặc cháo rây loãng, 1 bữa mỗi ngày, mỗi lần 2 đến 3 thìa rồi tăng dần. Giới thiệu từng loại thực phẩm mới trong 2 đến 3 ngày để phát hiện dị ứng.</p>'),
(15, 'Ăn dặm 8 - 9 tháng', 2, '<p>Tăng lên 2 bữa mỗi ngày, thức ăn nghiền đặc hơn, có đủ 4 nhóm: tinh bột, đạm, chất béo, rau củ. Thêm 1 thìa dầu ăn vào mỗi bữa.</p>'),
(16, 'Ăn dặm 10 - 12 tháng', 2, '<p>Bé ăn 3 bữa mỗi ngày với cháo đặc, thức ăn thái nhỏ, tập cầm nắm thức ăn mềm. Tiếp tục bú mẹ.</p>'),
(17, 'Thực phẩm cần tránh trước 1 tuổi', 2, '<ul><li>Mật ong (nguy cơ ngộ độc botulinum).</li><li>Sữa bò tươi thay cho bữa sữa chính.</li><li>Muối, đường, nước mắm thêm vào thức ăn.</li><li>Các loại hạt nguyên hạt, thức ăn cứng dễ hóc.</li></ul>');

-- DrugBox: type 1 medicines, type 2 medical supplies; status 1 = in the cabinet
INSERT INTO DrugBox (Id, name, type, is_custom, status) VALUES
(1, 'Thuốc hạ sốt Paracetamol (siro, gói bột, viên đặt)', 1, 0, 0),
(2, 'Oresol bù nước và điện giải', 1, 0, 0),
(3, 'Nước muối sinh lý NaCl 0,9%', 1, 0, 0),
(4, 'Dung dịch sát khuẩn Povidone iodine', 1, 0, 0),
(5, 'Men vi sinh', 1, 0, 0),
(6, 'Kem chống hăm tã', 1, 0, 0),
(7, 'Dầu tràm', 1, 0, 0),
(8, 'Nhiệt kế điện tử', 2, 0, 0),
(9, 'Bông, gạc vô trùng, băng cuộn', 2, 0, 0),
(10, 'Băng dán cá nhân', 2, 0, 0),
(11, 'Dụng cụ hút mũi', 2, 0, 0),
(12, 'Kéo nhỏ, nhíp', 2, 0, 0),
(13, 'Cốc chia vạch, xi lanh cho uống thuốc', 2, 0, 0);

INSERT INTO Wearing (Id, name, content) VALUES
(1, 'Quần áo cho trẻ sơ sinh', '<p>Chọn quần áo cotton mềm, thấm hút, đường may phẳng, cài cúc phía trước. Giặt sạch quần áo mới trước khi mặc cho bé.</p>'),
(2, 'Mặc cho bé mùa hè', '<p>Mặc đồ mỏng, thoáng, sáng màu. Nguyên tắc chung: bé mặc như người lớn, thêm một lớp mỏng nếu còn nhỏ. Sờ gáy bé để biết bé nóng hay lạnh, không dựa vào tay chân.</p>'),
(3, 'Mặc cho bé mùa đông', '<p>Mặc nhiều lớp mỏng thay vì một áo thật dày, đội mũ, đi tất. Không mặc quá nhiều khi ngủ vì bé dễ ra mồ hôi, nhiễm lạnh.</p>'),
(4, 'Chọn size quần áo', '<p>Sơ sinh (NB): dưới 4 kg; 0-3 tháng: 4 đến 6 kg; 3-6 tháng: 6 đến 8 kg; 6-12 tháng: 8 đến 10 kg. Nên chọn rộng hơn một chút vì bé lớn rất nhanh.</p>'),
(5, 'Giặt quần áo cho bé', '<p>Giặt riêng quần áo của bé bằng nước giặt dịu nhẹ, xả thật sạch, phơi nắng. Không dùng nước xả vải có mùi mạnh với trẻ sơ sinh.</p>');

INSERT INTO Diseases (Id, name, name_1, content) VALUES
(1, 'Sốt', 'sot', '<p><b>Dấu hiệu:</b> nhiệt độ đo ở nách từ 37,5 độ C trở lên.</p><p><b>Chăm sóc:</b> cởi bớt quần áo, cho bú hoặc uống nhiều, lau mát bằng nước ấm. Sốt từ 38,5 độ C dùng paracetamol 10 đến 15 mg/kg mỗi lần, cách nhau 4 đến 6 giờ.</p><p><b>Đi khám ngay</b> nếu trẻ dưới 3 tháng bị sốt, co giật, li bì, sốt trên 2 ngày.</p>'),
(2, 'Tiêu chảy', 'tieu chay', '<p><b>Dấu hiệu:</b> đi ngoài phân lỏng từ 3 lần trở lên mỗi ngày.</p><p><b>Chăm sóc:</b> tiếp tục cho bú và ăn, bù nước bằng Oresol pha đúng hướng dẫn, bổ sung kẽm theo chỉ định.</p><p><b>Đi khám ngay</b> khi trẻ có máu trong phân, nôn tất cả, mắt trũng, khát nhiều hoặc li bì.</p>'),
(3, 'Tay chân miệng', 'tay chan mieng', '<p><b>Dấu hiệu:</b> sốt, loét miệng, nổi bóng nước ở lòng bàn tay, bàn chân, mông.</p><p><b>Chăm sóc:</b> cho ăn thức ăn mềm, nguội, vệ sinh răng miệng, cho trẻ nghỉ học, rửa tay bằng xà phòng.</p><p><b>Dấu hiệu nặng:</b> giật mình chới với, sốt cao khó hạ, nôn nhiều, đi loạng choạng: đưa trẻ đến bệnh viện ngay.</p>'),
(4, 'Viêm tiểu phế quản', 'viem tieu phe quan', '<p>Thường gặp ở trẻ dưới 2 tuổi, do virus. Bắt đầu bằng sổ mũi, ho, sau đó thở nhanh, khò khè.</p><p>Làm thông mũi bằng nước muối sinh lý, cho bú nhiều lần. Đưa trẻ đi khám khi thở nhanh, rút lõm lồng ngực, bỏ bú, tím tái.</p>'),
(5, 'Sốt xuất huyết', 'sot xuat huyet', '<p><b>Dấu hiệu:</b> sốt cao đột ngột liên tục 2 đến 7 ngày, đau đầu, nổi chấm đỏ dưới da, chảy máu cam, chảy máu chân răng.</p><p>Giai đoạn nguy hiểm là khi hết sốt (ngày 3 đến 7): đau bụng, nôn nhiều, li bì, tay chân lạnh thì đưa trẻ đến bệnh viện ngay. Chỉ dùng paracetamol, không dùng aspirin, ibuprofen.</p>'),
(6, 'Vàng da sơ sinh', 'vang da so sinh', '<p>Vàng da sinh lý xuất hiện sau 24 giờ, hết trong 1 đến 2 tuần. Vàng da xuất hiện sớm trong 24 giờ đầu, lan xuống tay chân, kéo dài quá 2 tuần hoặc phân bạc màu cần đưa trẻ đi khám ngay.</p>'),
(7, 'Hăm tã', 'ham ta', '<p>Da vùng quấn tã đỏ, rát. Thay tã thường xuyên, rửa bằng nước ấm, thấm khô, để thoáng, bôi kem chứa kẽm oxid. Nếu có mụn mủ hoặc không đỡ sau 3 ngày, cho trẻ đi khám.</p>');
