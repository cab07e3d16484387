/*
 * Plain data holder for one card click: parameter, card category, index and x, y position.
 */
package com.ellator.game.bpanim.game.gostop;

public class CLICKCARD{
    public int param;
    public int cardCat;
    public int cardIdx;
    public int x,y;
}
