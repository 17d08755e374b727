/*
 * Serialises GiftAttach, PraiseAttach and ServerPKAttach with toJson(false) and feeds each JSON
 * back to AttachParser.parse, expecting the same attachment class and the checked fields. Payloads
 * with an unknown type, with no type, or that are not JSON must parse to null.
 */
package com.brimevex.im.attach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.UserBean;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttachParserTest {
    private final AttachParser parser = new AttachParser();

    @Test
    public void roomAttachmentsRoundTripThroughTheParser() {
        GiftBean gift = new Gson().fromJson("{\"giftId\":\"g7\",\"giftName\":\"Rose\"}", GiftBean.class);
        UserBean user = new Gson().fromJson("{\"userId\":\"u10003\",\"userName\":\"Ivy\",\"userLevel\":5}", UserBean.class);
        // The gift count 3 is not read back; only the gift name and the user name are compared
        // after the round trip.
        MsgAttachment back = parser.parse(new GiftAttach(gift, user, 3).toJson(false));
        assertTrue(back instanceof GiftAttach);
        assertEquals("Rose", ((GiftAttach) back).getGiftName());
        assertEquals("Ivy", ((GiftAttach) back).getUserName());

        assertTrue(parser.parse(new PraiseAttach().toJson(false)) instanceof PraiseAttach);

        MsgAttachment pk = parser.parse(new ServerPKAttach("PK_CLOSE").toJson(false));
        assertTrue(pk instanceof ServerPKAttach);
        assertEquals("PK_CLOSE", ((ServerPKAttach) pk).getSubType());
    }

    @Test
    public void unknownOrBrokenPayloadsParseToNothing() {
        assertNull(parser.parse("{\"type\":\"NO_SUCH_TYPE\"}"));
        // A subType alone is not enough: without a type field the parser returns null, even though
        // PK_CLOSE is a subType ServerPKAttach carries.
        assertNull(parser.parse("{\"subType\":\"PK_CLOSE\"}"));
        assertNull(parser.parse("not json"));
    }
}
