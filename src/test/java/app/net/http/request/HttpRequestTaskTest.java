package app.net.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTaskTest {
    private final BaseResponseParser<String> parser = new BaseResponseParser<String>(RuntimeEnvironment.getApplication()) {
        public String parseBody(String data) {
            return data;
        }
    };

    // An answer with no code field is taken as ok and handed to parseBody.
    @Test
    public void answerWithoutCodeIsParsed() throws Exception {
        assertEquals("{}", parser.parse(false, "{}"));
        assertEquals(-4112, parser.code);
    }

    // A non-zero code is an error with that code; an empty or malformed answer is -4115.
    @Test
    public void codesAndBadAnswersAreErrors() {
        assertEquals(7, assertThrows(ApiException.class, () -> parser.parse(false, "{\"\":7}")).getCode());
        assertEquals(-4115, assertThrows(ApiException.class, () -> parser.parse(false, "")).getCode());
        assertEquals(-4115, assertThrows(ApiException.class, () -> parser.parse(false, "[")).getCode());
    }
}
