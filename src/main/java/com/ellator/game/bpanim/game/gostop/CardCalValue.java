/*
 * Scores a five-card hand held in card, where each card is suit * 13 + rank and 100 marks an empty
 * slot. The no-argument CheckJocbo builds one rank bit mask over all suits and one per suit. The
 * overload then tests hands from the strongest kind down and, at the first match, sets jocboKind
 * and jocboValue, which is JOCBO_VALUE[kind] plus a rank for ties. When nothing matches, both
 * fields keep their previous values, so Init should run before scoring.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.lib.ClbUtil;

public class CardCalValue{
    public int[]	card 		= new int[5];
    public int 		jocboKind;
    public int 		jocboValue;

    /**
     * Base value per jocboKind. Bases differ by at least 20 and the added rank is at most 12,
     * except the +15 and +20 wrap-around bonuses on gaps of 50 and 100, so a stronger kind always
     * scores higher.
     */
    public static int[] JOCBO_VALUE =
    {	0,
            20,
            40,
            60,
            80,
            100,
            150,
            200,
            300,
            400,
            500
    };



    /**
     * Zeroes kind and value and resets the five slots through ClbUtil.memset.
     */
    public void Init(){
        jocboKind 	= 0;
        jocboValue 	= 0;
        ClbUtil.memset(card, 100, 0, 5);
    }

    public void Copy(CardCalValue val){
        jocboKind 	= val.jocboKind;
        jocboValue 	= val.jocboValue;

        ClbUtil.memcpy(val.card, 0, card, 0, 5);
    }

    public void CheckJocbo(){
        int c;
        int i;
        int o;
        int CheckStraight	= 0;
        int[] colorCheck	= new int[4];
        int[] grade		 	= new int[5];

        // 100 marks an empty slot; otherwise suit = card / 13, rank = card % 13
        for(i = 0; i < 5; i++){
            if(card[i] != 100){
                grade[i]	= card[i];
                c = card[i] % 13;
                o = card[i] / 13;
                // Duplicate cards collapse in the OR, and a value outside 0..51 other than 100
                // overruns colorCheck.
                CheckStraight 	|= (1 << c);
                colorCheck[o] 	|= (1 << c);
            }
        }

        CheckJocbo(CheckStraight , colorCheck , grade );
    }

    public void CheckJocbo(int CheckStraight , int[] colorCheck , int[] grade ){

        int i;
        int c;
        int o;
        int cradCnt;
        int[] taiMantcCnt	= new int [5];

        for(i = 0; i < 4; i++ ){
            // The five top ranks 8..12 in one suit give kind 9 with no tie rank.
            if(((colorCheck[i] >> 8) & 0x1F) == 0x1F ){
                jocboKind	= 9;
                jocboValue = JOCBO_VALUE[jocboKind];
                return;
            }
        }

        for(i = 0; i < 4; i++ ){
            for(c = 8; c >= 0; c--){
                // A five-bit run starting at rank c in one suit is kind 8 plus c. For example,
                // cards 13..17 are suit 1, ranks 0..4, so c is 0 and the value is 300.
                if(((colorCheck[i] >> c) & 0x1F) == 0x1F ){
                    jocboKind	= 8;
                    jocboValue = JOCBO_VALUE[jocboKind] + c;
                    return;
                }
            }

            // Ranks 0..3 plus 12 in one suit, the wrap-around run, score 300 + 20.
            if((colorCheck[i] & (0x1000 + 0xF)) == (0x1000 + 0xF)){
                jocboKind	= 8;
                jocboValue = JOCBO_VALUE[jocboKind] + 20;
                return;
            }

        }

        for(c = 12; c >= 0; c--){
            cradCnt	= 0;
            for(i = 0; i < 4; i++){
                if((colorCheck[i] & (1 << c)) != 0) cradCnt++;
            }
            if(cradCnt == 4){
                jocboKind	= 7;
                jocboValue = JOCBO_VALUE[jocboKind] + c;
                return;
            }
        }

        ClbUtil.memset(taiMantcCnt, 0, 0, taiMantcCnt.length);
        // Scanning ranks downward, a full house needs both a triple and a pair. The value adds the
        // rank where the second one was found, so triple 5s with pair 2s give 200 + 2.
        for(c = 12; c >= 0; c--){
            cradCnt	= 0;
            for(i = 0; i < 4; i++){
                if((colorCheck[i] & (1 << c)) != 0) cradCnt++;
            }
            if(cradCnt == 3 || cradCnt == 2) taiMantcCnt[cradCnt] = 1;
            if(taiMantcCnt[2] == 1 && taiMantcCnt[3] == 1){
                jocboKind	= 6;
                jocboValue = JOCBO_VALUE[jocboKind] + c;
                return;
            }
        }

        ClbUtil.memset(taiMantcCnt, 0, 0, taiMantcCnt.length);
        // Counts cards per suit from grade; five in one suit is kind 5.
        for(i = 0; i < 5; i++){
            taiMantcCnt[grade[i] / 13]++;
        }
        for(i = 0; i < 4; i++){
            if(taiMantcCnt[i] == 5){
                jocboKind	= 5;
                jocboValue = JOCBO_VALUE[jocboKind];
                return;
            }
        }

        for(i = 8; i >= 0; i--){
            if(((CheckStraight >> i) & 0x1F) == 0x1F ){
                jocboKind	= 4;
                jocboValue = JOCBO_VALUE[jocboKind] + i;
                return;
            }
        }

        // The wrap-around run 12, 0, 1, 2, 3 in mixed suits scores 100 + 15.
        if((CheckStraight & (0x1000 + 0xF)) == (0x1000 + 0xF)){
            jocboKind	= 4;
            jocboValue = JOCBO_VALUE[jocboKind] + 15;
            return;
        }

        for(c = 12; c >= 0; c--){
            cradCnt	= 0;
            for(i = 0; i < 4; i++){
                if((colorCheck[i] & (1 << c)) != 0) cradCnt++;
            }
            if(cradCnt == 3){
                jocboKind	= 3;
                jocboValue = JOCBO_VALUE[jocboKind] + c;
                return;
            }
        }

        cradCnt	= 0;
        int topPair = 0;
        // topPair keeps the first, highest pair found, so pairs of 9 and 4 give 40 + 9.
        for(c = 12; c >= 0; c--){
            o	= 0;
            for(i = 0; i < 4; i++){
                if((colorCheck[i] & (1 << c)) != 0) o++;
            }
            if(o == 2)	cradCnt++;
            if(o == 2 && cradCnt == 1) topPair = c;
            if(cradCnt == 2){
                jocboKind	= 2;
                jocboValue = JOCBO_VALUE[jocboKind] + topPair;
                return;
            }
        }

        // A single pair scores its rank plus 20.
        for(c = 12; c >= 0; c--){
            cradCnt	= 0;
            for(i = 0; i < 4; i++){
                if((colorCheck[i] & (1 << c)) != 0){
                    cradCnt++;
                }
            }
            if(cradCnt == 2){
                jocboKind	= 1;
                jocboValue = JOCBO_VALUE[jocboKind] + c;
                return;
            }
        }
    }
}
