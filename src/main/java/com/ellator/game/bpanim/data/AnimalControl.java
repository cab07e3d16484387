/*
 * Holds two sets of seven animal animation containers, a normal set and a large set, plus one
 * image, and paints a chosen motion from either set through KeyAniManager.Paint_OP_Container_Ani.
 * LoadResource must run before any other call, and FreeResource releases what it built. Callers
 * either pass their own tick to Draw/DrawMotion or let DrawUpdate advance the container's own tick
 * on each call. ChangeMotion sets that tick back to zero.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class AnimalControl{

	public static final int MOTION_IDLE = 0;
	public static final int MOTION_SLEEP = 1;
	public static final int MOTION_SURPRISE = 2;
	public static final int MOTION_ANGRY = 3;
	public static final int MOTION_HAPPY = 4;
	public static final int MOTION_LANDING = 5;
	public static final int MOTION_JUMP = 6;
	public static final int MOTION_MAXNUM = 7;

	public int[] motion = new int[MOTION_MAXNUM];
	public int[] motionTick = new int[MOTION_MAXNUM];

	/**
	 * Each array is indexed by motion 0..6. LoadResource fills aniAnimal from ids 10800..10806 and
	 * aniBigAnimal from 10807..10813. Every method selects aniBigAnimal only when idx is exactly
	 * 1; any other idx uses aniAnimal.
	 */
	public AniContainer[] aniAnimal;
	public AniContainer[] aniBigAnimal;
	public myImage imgZZZ;

	//---------------------------

	public AnimalControl(){

	}

	//---------------------------
	public void Inititalize(){

	}

	public boolean LoadResource(){
		// The null check makes repeated calls load nothing more, so containers are created once
		// until FreeResource nulls the array.
		if(aniAnimal == null){
			aniAnimal = new AniContainer[7];
			for(int i = 0;i<7;i++){
				aniAnimal[i] = ClbLoader.CreateAniContainer(i + 10800);
			}
			aniBigAnimal = new AniContainer[7];
			for(int i = 0;i<7;i++){
				aniBigAnimal[i] = ClbLoader.CreateAniContainer(i + 10807);
			}
			imgZZZ = ClbLoader.CreateImage(3407, 0, 0);
		}
		return true;
	}

	public boolean FreeResource(){
		// Both arrays are indexed without a null check, so this must follow a LoadResource call.
		for(int i=0;i<7;i++){
			cons.SAFE_DELETE_ANICONTAINER(aniAnimal[i]);
			aniAnimal[i] = null;
		}
		aniAnimal = null;
	
		for(int i=0;i<7;i++){
			cons.SAFE_DELETE_ANICONTAINER(aniBigAnimal[i]);
			aniBigAnimal[i] = null;
		}
		aniBigAnimal = null;

		cons.SAFE_DELETE_IMAGE(imgZZZ);
		imgZZZ = null;
		
		return true;
	}

	public void ChangeMotion(int motion,int wrapIndex,int frame){
		ChangeMotion(0,motion,wrapIndex,frame);
	}

	public void ChangeMotion(int idx,int motion,int wrapIndex,int frame){
		// This folds the motion into 0..6 for non-negative input, e.g. 9 % 7 = 2. A negative
		// motion stays negative and would fail on the array index.
		motion %= 7;
		if(idx != 1){
			// The cast keeps the low 8 bits, so a wrapIndex of 300 is stored as 44.
			aniAnimal[motion].curWrapIndex = (byte)wrapIndex;
			// Resetting tick makes the next DrawUpdate paint this motion from tick 1.
			aniAnimal[motion].tick = 0;
		}else{
			aniBigAnimal[motion].curWrapIndex = (byte)wrapIndex;
			aniBigAnimal[motion].tick = 0;
		}

	}

	public void DrawMotion(int motion,int x,int y,int tick,int flip,int wrapIndex,PixelOp px) {
		DrawMotion(0,motion,x,y,tick,flip,wrapIndex,px);
	}

	/**
	 * Unlike ChangeMotion, no modulo is applied here, so motion must already be 0..6.
	 */
	public void DrawMotion(int idx,int motion,int x,int y,int tick,int flip,int wrapIndex,PixelOp px){
		if(idx != 1){
			aniAnimal[motion].curWrapIndex = (byte)wrapIndex;
		}else{
			aniBigAnimal[motion].curWrapIndex = (byte)wrapIndex;
		}
		Draw(idx,motion,x,y,tick,flip,px);
	}

	public void Draw(int motion,int x,int y,int tick,int flip,PixelOp px) {
		Draw(0,motion,x,y,tick,flip,px);
	}

	public void Draw(int idx,int motion,int x,int y,int tick,int flip,PixelOp px){
		if(idx != 1){
			// The tick is the caller's own and the container's tick is not changed, so repeated
			// Draw calls with the same tick paint the same frame.
			KeyAniManager.Paint_OP_Container_Ani(aniAnimal[motion],tick,x,y,0,100,100,0,flip,px);
		}else{
			KeyAniManager.Paint_OP_Container_Ani(aniBigAnimal[motion],tick,x,y,0,100,100,0,flip,px);
		}
	}

	public void DrawMotionUpdate(int motion,int x,int y,int flip,int wrapIndex,PixelOp px){
		DrawMotionUpdate(0,motion,x,y,flip,wrapIndex,px);
	}

	public void DrawMotionUpdate(int idx,int motion,int x,int y,int flip,int wrapIndex,PixelOp px){
		if(idx != 1){
			aniAnimal[motion].curWrapIndex = (byte)wrapIndex;
		}else{
			aniBigAnimal[motion].curWrapIndex = (byte)wrapIndex;
		}

		DrawUpdate(idx,motion,x,y,flip,px);
	}

	public void DrawUpdate(int motion,int x,int y,int flip,PixelOp px){
		DrawUpdate(0,motion,x,y,flip,px);
	}

	public void DrawUpdate(int idx,int motion,int x,int y,int flip,PixelOp px){
		if(idx != 1){
			// The tick is incremented before painting, so the first frame after ChangeMotion is
			// painted at tick 1, not 0.
			aniAnimal[motion].tick ++;
			KeyAniManager.Paint_OP_Container_Ani(aniAnimal[motion],aniAnimal[motion].tick,x,y,0,100,100,0,flip,px);
		}else{
			aniBigAnimal[motion].tick ++;
			KeyAniManager.Paint_OP_Container_Ani(aniBigAnimal[motion],aniBigAnimal[motion].tick,x,y,0,100,100,0,flip,px);
		}
	}

	//---------------------------
	public int Update(int i){
		
		for(int idx = 0;idx < MOTION_MAXNUM;idx ++){
		
		}
		
		return 0;
	}

	//---------------------------

}
