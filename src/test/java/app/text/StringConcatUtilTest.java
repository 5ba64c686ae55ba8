/*
 * Checks StringConcatUtil's joining helpers and appendPositionDescription, which must append the
 * parser's position description and then the text to the given builder and return the builder's
 * contents.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class StringConcatUtilTest {
    @Test
    public void concatenates() throws Exception {
        assertEquals("ab", StringConcatUtil.concatTwo("a", "b"));
        assertEquals("abc", StringConcatUtil.concatThree("a", "b", "c"));
        assertEquals("a", StringConcatUtil.newBuilderWith("a").toString());
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // Moving onto the start tag gives the parser a real position to describe.
        parser.next();
        StringBuilder sb = new StringBuilder("before ");
        String result = StringConcatUtil.appendPositionDescription(parser, sb, " text");
        assertEquals("before " + parser.getPositionDescription() + " text", result);
        // The caller's builder must itself be changed, not a copy of it.
        assertEquals(result, sb.toString());
    }
}
