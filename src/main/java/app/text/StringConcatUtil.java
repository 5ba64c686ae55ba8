/*
 * Static string helpers that join values with the + operator or with a StringBuilder.
 */
package app.text;

import org.xmlpull.v1.XmlPullParser;

public class StringConcatUtil {
  public static String concatTwo(String first, String second) {
    return first + second;
  }

  public static String concatThree(String first, String second, String third) {
    return first + second + third;
  }

  /**
   * The builder keeps its earlier contents, so the returned string is whatever sb already held,
   * then the parser position, then text.
   */
  public static String appendPositionDescription(XmlPullParser parser,
      StringBuilder sb, String text) {
    sb.append(parser.getPositionDescription());
    sb.append(text);
    return sb.toString();
  }

  public static StringBuilder newBuilderWith(String s) {
    return new StringBuilder().append(s);
  }
}
