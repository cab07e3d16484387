package com.ellator.game.bpanim.cdata;

import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.myImage;

/**
 * One queued event of GameEvtAction. runState is 0 idle, 1 entering, 2 sliding out and 3 exit.
 * For the win kinds mEventUser is the animation phase (0, 1, 2).
 */
public class EvtActionPart {
	public int			mEventKind;
	public int			mEventUser;
	public int			mEventParam;
	public int			mEventParam_2;
	public int			mEventParam_3;
	public int			mEventParam_4;
	public int			mEventParam_5;
	public int			mEventParam_6;
	public int			mEventParam_7;

	public int			mTick;
	public int			mStackTick;
	public int			maxTick;
	public int			skipOutTick;
	public int			runState;
	public boolean		bGamePause;

	public AniContainer[]	aniContainer = new AniContainer[1];
	public myImage[]		ppImg = new myImage[1];
}
