/*
 * Renders text as a QR code bitmap: encode asks ZXing's QRCodeWriter for a bit matrix with no
 * margin, and bitMatrixToBitmap paints that matrix into an ARGB_8888 Bitmap of the matrix's own
 * size.
 */
package com.brimevex.dese.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;

public class QRCodeUtil {
    public static Bitmap encode(String content,int widthPix,int heightPix){
        com.google.zxing.Writer writer=new QRCodeWriter();
        try {
            // Empty or null content and encoder failures both return null, so callers must check
            // the result.
            if (TextUtils.isEmpty(content)){
                return null;
            }
            HashMap<EncodeHintType ,String> formap=new HashMap<>(1);
            // A margin of 0 means no blank quiet zone is added around the code.
            formap.put(EncodeHintType.MARGIN,"0");
            BitMatrix bm=writer.encode(content, BarcodeFormat.QR_CODE,widthPix,heightPix,formap);
            return bitMatrixToBitmap(bm);
        } catch (WriterException e) {
            return null;
        }
    }
    private static Bitmap bitMatrixToBitmap(BitMatrix bitMatrix) {
        int w=bitMatrix.getWidth();
        int h=bitMatrix.getHeight();
        int[] arr=new int[w*h];
        for (int y=0;y<h;y++) {
            for (int x=0;x<w;x++) {
                // The index is row-major: in a 200-wide matrix, point (3, 2) lands at 2*200+3 =
                // 403; set bits become opaque black and all others opaque white.
                arr[y*w+x] = bitMatrix.get(x,y)?0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bm=Bitmap.createBitmap(w, h,Bitmap.Config.ARGB_8888);
        bm.setPixels(arr, 0, w, 0, 0, w, h);
        return bm;
    }
}
