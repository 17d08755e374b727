/*
 * Input filter that caps text by a weighted length instead of a character count: chars inside the
 * ranges isCJK accepts count 1, every other char counts ENGLISH_RATIO. filter measures what
 * remains of the existing text after the edit, then accepts, trims or rejects the incoming text so
 * the total stays within maxLength.
 */
package com.brimevex.dese.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class LengthInputFilter implements InputFilter {

    private int maxLength;

    public LengthInputFilter(int max) {
        this.maxLength = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Weighted length left after the edit is all of dest minus the span being replaced.
        float destLength = getLength(dest);
        //改成需要替换的内容的长度
        destLength-=getLength(dest,dstart,dend);
        float sourceLength=getLength(source,start,end);

        float lenOfInput=maxLength-destLength;
        // Returning null keeps the source as typed, "" drops it, and a subsequence keeps only its
        // prefix.
        if(lenOfInput<=0){
            return "";
        }else if(lenOfInput>=sourceLength){
            return null;
        }else{
            // Example: maxLength 10, dest of three non-CJK chars (1.8) and ten CJK chars typed:
            // 8.2 units are left, getIndex stops after eight chars because 0.2 < 1, and those
            // eight are kept.
            int index=getIndex(source,start,lenOfInput);
            if(start==index){
                return "";
            }
            return source.subSequence(start,index);
        }
    }

    private int getIndex(CharSequence cs, int start, float lenOfInput) {
        float len=lenOfInput;
        int tmpIndex=start;
        for (int i=start;i<cs.length();i++){
            char chr=cs.charAt(i);
            float char_len=isCJK(chr)?1:ENGLISH_RATIO;
            if(len<char_len){
                break;
            }
            len-=char_len;
            tmpIndex=i+1;
        }
        // Backs off one char if the cut would leave a high surrogate without its low half; when
        // nothing fits, last is 0 and tmpIndex stays at start.
        char last=tmpIndex>start?cs.charAt(tmpIndex-1):0;
        return Character.isHighSurrogate(last)?tmpIndex-1:tmpIndex;
    }

    private float getLength(CharSequence cs){
        return getLength(cs,0,cs.length());
    }

    /**
     * @param cs
     * @param start include
     * @param end exclusive
     */
    private float getLength(CharSequence cs, int start,int end){
        float len=0;
        for (int i=start;i<end;i++){
            char chr=cs.charAt(i);
            len+=isCJK(chr)?1:ENGLISH_RATIO;
        }
        return len;
    }

    private boolean isCJK(char chr){
        if (chr < 0x2E80) {
            return false;
        } else if (chr <= 0x9FFF) {
            return true;
        } else if(chr<0xA960){
            return false;
        }else if(chr<=0xA97F){
            return true;
        }else if(chr<0xAC00){
            return false;
        }else if(chr<=0xD7FF){
            return true;
        }else if(chr<0xF900){
            return false;
        }else if(chr<=0xFAFF){
            return true;
        }else if(chr<0xFE30){
            return false;
        }else if(chr<=0xFE4F){
            return true;
        }
        return false;
    }

    // 英文对应的系数
    private static final float ENGLISH_RATIO = 0.6f;
}
