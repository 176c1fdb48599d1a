/*
 * Static text helpers: blank checks, joining list items, lenient integer parsing, capitalising
 * each word's first letter, and two parallel 16-entry tables read by type number. The two lookup
 * methods share one rule: a type from 1 to the table length maps to index type - 1, and anything
 * outside that range gives a fallback instead of throwing. Entry n of the names array and entry n
 * of the details array describe the same type, so the two arrays must stay in the same order.
 */
package com.telvorix.android.utility;

import java.util.List;

public class StringUtility {

    /**
     * Null, empty and blank strings all count as empty.
     */
    public static boolean isEmpty(String str) {
        // trim() drops only characters up to U+0020, so a string of spaces, tabs or newlines is
        // empty, while one made of other whitespace such as a no-break space is not.
        return str == null || str.trim().length() == 0;
    }

    /**
     * For example, join(";", [a.jpg, b.jpg]) gives "a.jpg;b.jpg", and an empty list gives "".
     */
    public static String join(String separator, List list) {
        StringBuilder builder = new StringBuilder();
        // A null list throws here. Each element is appended through StringBuilder.append(Object),
        // so a null element becomes the text "null".
        for (int i = 0; i < list.size(); i++) {
            // The separator goes before every element but the first, so a one-element list gives
            // just that element.
            if (i > 0) builder.append(separator);
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * Returns defaultValue for null, empty or non-numeric text.
     */
    public static int parseInt(String str, int defaultValue) {
        // A null string would make trim() throw, so it is answered before the try.
        if (str == null) return defaultValue;
        try {
            // Surrounding blanks are removed first, so " 42 " gives 42, while "", "4.2" and values
            // past the int range such as "3000000000" all throw NumberFormatException.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Upper-cases the first letter of every word, e.g. "cân nặng" gives "Cân Nặng".
     */
    public static String upperCaseAllFirstCharacter(String str) {
        // A null str throws here. Letters after the first of a word are left as they are, so
        // "hELLO world" gives "HELLO World", not "Hello World".
        StringBuilder builder = new StringBuilder(str.length());
        boolean wordStart = true;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The very first character counts as a word start, and upper-casing a space or a digit
            // leaves it unchanged.
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            // Each whitespace character marks the next character as a word start, so runs of
            // spaces and a tab or newline before a word all work.
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * Display names: entry n is for type n + 1, and the order must match FINGER_TYPE_DETAILS.
     */
    private static final String[] FINGER_TYPE_NAMES = {
            "Chủng Xoáy Đơn",
            "Chủng Xoáy Đồng Tâm",
            "Chủng Xoáy Trôn Ốc",
            "Chủng Xoáy Kéo Dài",
            "Chủng Mắt Công Trụ",
            "Chủng Mắt Công Quay",
            "Chủng Xoáy Kép",
            "Chủng Xoáy Hỗn Hợp",
            "Chủng Móc Trụ",
            "Chủng Móc Quay",
            "Chủng Móc Trụ Rủ",
            "Chủng Móc Quay Rủ",
            "Chủng Cung Đơn",
            "Chủng Cung Lều",
            "Chủng Cung Móc",
            "Chủng Biến Dị"
    };

    /**
     * One HTML string per type, in the same order as FINGER_TYPE_NAMES, each made of two
     * paragraphs with a bold label, meant for an HTML renderer.
     */
    private static final String[] FINGER_TYPE_DETAILS = {
            "<p><b>Đặc điểm:</b> vân xoáy tròn khép kín quanh một tâm. Người có chủng này thường có chủ kiến rõ ràng, thích tự quyết định và theo đuổi mục tiêu đến cùng.</p>"
                    + "<p><b>Gợi ý:</b> nên học cách lắng nghe ý kiến người khác trước khi quyết định.</p>",
            "<p><b>Đặc điểm:</b> các vòng vân đồng tâm như hình bia bắn. Người có chủng này tập trung, kiên định và có tinh thần tự lập cao.</p>"
                    + "<p><b>Gợi ý:</b> nên mềm mỏng hơn khi làm việc nhóm.</p>",
            "<p><b>Đặc điểm:</b> vân xoáy theo hình trôn ốc. Người có chủng này nhiều ý tưởng, thích khám phá và hay nhìn vấn đề từ góc độ riêng.</p>"
                    + "<p><b>Gợi ý:</b> nên lập kế hoạch rõ ràng để biến ý tưởng thành việc làm.</p>",
            "<p><b>Đặc điểm:</b> vân xoáy bị kéo dài thành hình bầu dục. Người có chủng này linh hoạt, biết cân nhắc và thích nghi nhanh với hoàn cảnh mới.</p>"
                    + "<p><b>Gợi ý:</b> nên giữ vững lập trường khi đã chọn hướng đi.</p>",
            "<p><b>Đặc điểm:</b> vân móc bao quanh một vòng xoáy nhỏ nghiêng về phía ngón út. Người có chủng này tinh tế, có khiếu thẩm mỹ và giàu cảm xúc.</p>"
                    + "<p><b>Gợi ý:</b> nên rèn sự bền bỉ để theo đuổi sở thích lâu dài.</p>",
            "<p><b>Đặc điểm:</b> vân móc bao quanh một vòng xoáy nhỏ nghiêng về phía ngón cái. Người có chủng này nhạy bén, có óc quan sát và thích cái đẹp.</p>"
                    + "<p><b>Gợi ý:</b> nên chia sẻ suy nghĩ để được thấu hiểu nhiều hơn.</p>",
            "<p><b>Đặc điểm:</b> hai đường vân móc lồng vào nhau. Người có chủng này suy nghĩ nhiều chiều, cân nhắc kỹ trước mỗi lựa chọn.</p>"
                    + "<p><b>Gợi ý:</b> nên đặt thời hạn cho việc ra quyết định để tránh do dự.</p>",
            "<p><b>Đặc điểm:</b> vân kết hợp nhiều dạng xoáy và móc. Người có chủng này đa năng, làm được nhiều việc khác nhau và dễ hòa nhập.</p>"
                    + "<p><b>Gợi ý:</b> nên chọn một vài lĩnh vực chính để đi sâu.</p>",
            "<p><b>Đặc điểm:</b> vân móc mở về phía ngón út, là chủng phổ biến nhất. Người có chủng này hòa đồng, dễ gần và học tốt qua việc làm theo người khác.</p>"
                    + "<p><b>Gợi ý:</b> nên tạo môi trường tích cực để phát huy khả năng.</p>",
            "<p><b>Đặc điểm:</b> vân móc mở về phía ngón cái. Người có chủng này có tư duy phản biện, thích đặt câu hỏi và tìm cách làm khác biệt.</p>"
                    + "<p><b>Gợi ý:</b> nên khuyến khích đặt câu hỏi và giải thích lý do.</p>",
            "<p><b>Đặc điểm:</b> vân móc trụ có phần đầu rủ xuống. Người có chủng này nhẹ nhàng, chu đáo và quan tâm đến cảm xúc của người xung quanh.</p>"
                    + "<p><b>Gợi ý:</b> nên tự tin nói lên mong muốn của bản thân.</p>",
            "<p><b>Đặc điểm:</b> vân móc quay có phần đầu rủ xuống. Người có chủng này độc lập trong suy nghĩ nhưng kín đáo trong cách thể hiện.</p>"
                    + "<p><b>Gợi ý:</b> nên mở lòng giao tiếp để có thêm bạn bè.</p>",
            "<p><b>Đặc điểm:</b> vân chạy ngang và hơi cong lên như chiếc cung. Người có chủng này thực tế, cẩn thận và làm việc có nguyên tắc.</p>"
                    + "<p><b>Gợi ý:</b> nên thử những trải nghiệm mới để thêm linh hoạt.</p>",
            "<p><b>Đặc điểm:</b> vân cung nhô cao ở giữa như hình mái lều. Người có chủng này nhiệt tình, giàu năng lượng và hành động nhanh.</p>"
                    + "<p><b>Gợi ý:</b> nên cân nhắc kỹ trước khi bắt tay vào việc lớn.</p>",
            "<p><b>Đặc điểm:</b> vân cung có một nhánh móc nhỏ. Người có chủng này vừa cẩn trọng vừa biết xoay xở khi gặp tình huống khó.</p>"
                    + "<p><b>Gợi ý:</b> nên tin vào khả năng của bản thân nhiều hơn.</p>",
            "<p><b>Đặc điểm:</b> vân không theo một dạng cố định nào, rất hiếm gặp. Người có chủng này cá tính, sáng tạo và khó đoán.</p>"
                    + "<p><b>Gợi ý:</b> nên tìm môi trường cho phép thể hiện sự khác biệt.</p>"
    };

    /**
     * Types run from 1 to 16; any other value gives a placeholder name.
     */
    public static String getNameByType(int type) {
        // The bound comes from the array length, so adding a name extends the valid range; type 0,
        // negatives and 17 get the fallback name.
        if (type < 1 || type > FINGER_TYPE_NAMES.length) return "Chủng Không Xác Định";
        // Types are 1-based: type 1 reads index 0 and type 16 reads index 15.
        return FINGER_TYPE_NAMES[type - 1];
    }

    /**
     * HTML paragraphs for one type, 1 to 16; any other value gives an empty string.
     */
    public static String getDetailsOfType(int type) {
        // The empty string lets a caller show nothing rather than catch an index error.
        if (type < 1 || type > FINGER_TYPE_DETAILS.length) return "";
        return FINGER_TYPE_DETAILS[type - 1];
    }
}
