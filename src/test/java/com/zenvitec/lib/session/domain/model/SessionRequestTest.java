package com.zenvitec.lib.session.domain.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionRequestTest {
    /** A session is asked for only with every field given; an empty or missing one makes the request invalid. */
    @Test
    public void aRequestIsValidOnlyWithEveryField() {
        assertTrue(SessionRequestKt.isValid(new SessionRequest("ad-1", "310", "Pixel", "ko_KR", "1080x2400", "user-7")));
        assertFalse(SessionRequestKt.isValid(new SessionRequest("", "310", "Pixel", "ko_KR", "1080x2400", "user-7")));
        assertFalse(SessionRequestKt.isValid(new SessionRequest("ad-1", "310", "Pixel", "ko_KR", "1080x2400", null)));
    }
}
