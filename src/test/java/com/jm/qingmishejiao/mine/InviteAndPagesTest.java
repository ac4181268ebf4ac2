/*
 * Checks three mine-area screens: the invited-friends list and the copied invite link, the about
 * and agreement pages loaded into web views, and the QR card with its name. page reads back what a
 * web view was given, the QR test decodes the shown bitmap with ZXing, and the rest compares
 * labels, titles and the clipboard.
 */
package com.jm.qingmishejiao.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jm.qingmishejiao.R;
import com.jm.qingmishejiao.base.MyTitleBarActivity;
import com.jm.qingmishejiao.ui.mine.act.AboutAppAct;
import com.jm.qingmishejiao.ui.mine.act.AccountSettingAct;
import com.jm.qingmishejiao.ui.mine.act.InvitationFriendAct;
import com.jm.qingmishejiao.ui.mine.act.MineInfoAct;
import com.jm.qingmishejiao.ui.mine.act.MyPhotoAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

import backend.AccountArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteAndPagesTest extends MineTestBase {

    /**
     * Reads the HTML last passed to loadDataWithBaseURL through Robolectric's shadow, giving an
     * empty string before any load so polling with contains never meets null.
     */
    private static String page(Activity activity, int webViewId) {
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL();
        return page == null ? "" : page.data;
    }

    @Test
    public void theInvitedFriendsAreListedAndTheLinkCopied() throws Exception {
        AccountArea.Account me = signIn("13800001301", "小郑");
        register("13800001302", "阿花", me);
        register("13800001303", "阿草", me);
        InvitationFriendAct invite = open(InvitationFriendAct.class);
        // Both accounts registered with my invite code must arrive as rows before the title, which
        // counts them, is read.
        waitFor(() -> rows(invite, R.id.recyclerView) == 2);
        assertEquals("邀请好友列表（2人）", invite.getTitleView().getText().toString());

        // The title's right button opens a share dialog; ll_copy and then tv_right copy the link,
        // which must end in my invite code.
        clickTitleRight(invite);
        clickInDialog(R.id.ll_copy);
        clickInDialog(R.id.tv_right);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("code=" + me.inviteCode));
    }

    @Test
    public void aboutUsAndTheAgreementsShowTheSitesTexts() throws Exception {
        signIn("13800001304", "小冯");
        AboutAppAct about = open(AboutAppAct.class);
        waitFor(() -> page(about, R.id.webView_content).contains("同城交友"));

        AccountSettingAct settings = open(AccountSettingAct.class);
        click(settings, R.id.tv_protocol);
        Activity agreements = openNext(settings);
        click(agreements, R.id.tv_user_protocol);
        // Cast to reach the title view, which must name the agreement shown.
        MyTitleBarActivity user = (MyTitleBarActivity) openNext(agreements);
        waitFor(() -> page(user, R.id.webView).contains("用户协议和隐私政策"));
        assertEquals("用户协议和隐私政策", user.getTitleView().getText().toString());
        click(agreements, R.id.tv_meet_protocol);
        Activity meet = openNext(agreements);
        waitFor(() -> page(meet, R.id.webView).contains("偶遇协议"));
    }

    @Test
    public void myQrCardCarriesMyNumberAndMyAlbumMyName() throws Exception {
        AccountArea.Account me = signIn("13800001305", "小陈");
        MineInfoAct info = open(MineInfoAct.class);
        click(info, R.id.ll_QRcode);
        Activity card = openNext(info);
        assertEquals("小陈", text(card, R.id.tv_name));
        // The QR image is read from the ImageView's bitmap and its pixels are handed to ZXing;
        // PURE_BARCODE tells the reader the image holds only the code, so it need not search for
        // it.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_QRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The code carries my user number as qingmiUserNo= followed by the account id.
        assertEquals("qingmiUserNo=" + me.id, read);

        MyPhotoAct album = open(MyPhotoAct.class);
        assertEquals("小陈", text(album, R.id.tv_name));
    }
}
