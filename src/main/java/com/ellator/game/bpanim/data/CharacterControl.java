/*
 * Drives one on-screen character's position, shake, state, face and animation timers. CharControl
 * is called once per tick with the character's index. It steps toward the active move target,
 * computes the shake offset, counts down the state, face and animation timers, and then advances
 * and runs CharacterManager.character[charIdx]. Many methods write into that shared
 * CharacterManager entry, so charIdx must index an existing character there. Init sets the base
 * position that later moves return to.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbMath;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.stVector2;

public class CharacterControl
{
	public static final byte CHAR_STATE_NORMAL = 0;
	public static final byte CHAR_STATE_SHAKE_VIRT = 1;
	public static final byte CHAR_STATE_SHAKE_HORZ = 2;
	public static final byte CHAR_STATE_BREAST_ANI = 3;
	public static final byte CHAR_STATE_MAXNUM = 4;
	
	public static final byte MOVE_PATTERN_NONE = 0;
	public static final byte MOVE_PATTERN_RETURN_BASE = 1;
	public static final byte MOVE_PATTERN_TARGET = 2;
	public static final byte MOVE_PATTERN_BETWEEN = 3;
	public static final byte MOVE_PATTERN_MAXNUM = 4;
	//---------------------------
	public int charX, charY;
	public int charBaseX, charBaseY;
	public int motion, cloth;
	public boolean bAni;
	public int face;
	public int offsetX,offsetY;
	public int magnify; //확대 배율(100=100%)
	
	/**
	 * moveParam and moveParam2 are the state and state tick applied on arrival. moveParam3 and
	 * moveParam4 are the target x and y. moveParam5 is the number of ticks to wait at the target
	 * in MOVE_PATTERN_BETWEEN.
	 */
	public int movePattern, moveStep, moveTick, moveParam, moveParam2, moveParam3, moveParam4, moveParam5;
	
	/**
	 * shake_gap is the amplitude in steps and shake_inc_x/shake_inc_y scale each step. shake_time
	 * counts the remaining shake ticks.
	 */
	public int	shake_x,shake_y,shake_inc_x,shake_inc_y,shake_time,shake_cur_gap,shake_gap;

	public int	state, stateTick, stateParam, stateParam2, stateParam3, stateParam4;

	public int faceTick;
	public int aniTick;

	public PixelOp char_pixel = new PixelOp();
	public int	actionValue;
	//---------------------------
	public void Initialize(){
		// -1 marks that no motion or cloth has been chosen yet.
		motion = -1;
		cloth = -1;
		bAni = false;
		aniTick = 0;
	}	

	public void Init(int charIdx,int baseX,int baseY){
		Init(charIdx,baseX,baseY,0);
	}

	public void Init(int charIdx,int baseX,int baseY,int face){
		magnify = 100;
		offsetX = offsetY = shake_x = shake_y = shake_time = 0;

		this.charBaseX = baseX;
		this.charBaseY = baseY;

		// ChangeCharFace with a nonzero face starts a hop move, and SetMovePattern at the end of
		// Init replaces it with no movement. Moving that last call earlier would let the hop run.
		ChangeCharXY(charIdx,charBaseX,charBaseY);
		ChangeCharState(charIdx,CHAR_STATE_NORMAL,0,0,0,0,0);
		ChangeCharFace(charIdx,face,0,true);
		SetActionValue(charIdx,0);

		SetMovePattern(charIdx,MOVE_PATTERN_NONE,0,0,0,0,0);
	}

	//---------------------------
	/*	케릭터 관리 루틴 */
	public void CharControl(int charIdx) {
		int	tempX,tempY,dis;

		/*	케릭터 이동 처리  */
		if(movePattern != MOVE_PATTERN_NONE) {
			moveTick++;
			// Each pattern picks a target point. MOVE_PATTERN_BETWEEN goes out to (moveParam3,
			// moveParam4), holds at its own position, then returns to base.
			switch(movePattern) {
			case	MOVE_PATTERN_RETURN_BASE:
				tempX = charBaseX;
				tempY = charBaseY;
				break;
			case	MOVE_PATTERN_TARGET:
				tempX = moveParam3;
				tempY = moveParam4;
				break;
			// In step 1 the target is the current position, so the distance is 0 and the arrival
			// branch runs every tick until the wait has passed.
			case	MOVE_PATTERN_BETWEEN:
				if(moveStep == 0) {
					tempX = moveParam3;
					tempY = moveParam4;
				} else if(moveStep == 1) {
					tempX = charX;
					tempY = charY;
				} else if(moveStep == 2) {
					tempX = charBaseX;
					tempY = charBaseY;
				} else {
					tempX = tempY = 0;
				}
				break;
				
			default:
				tempX = tempY = 0;
				
			}
			/*	도착 체크	*/
			dis = ClbMath.Distance2D(charX,charY,tempX,tempY);
			// A 10-unit arrival radius snaps the character onto the target. It matches the 10-unit
			// step below, so a move cannot keep stepping past the point.
			if(dis < 10) {
				/*	도착했을경우	*/
				charX = tempX;
				charY = tempY;
				
				switch(movePattern) {
				case	MOVE_PATTERN_RETURN_BASE:
				case	MOVE_PATTERN_TARGET:
					ChangeMovePattern(MOVE_PATTERN_NONE,0,0);
					if(moveParam > 0) ChangeCharState(charIdx, moveParam,moveParam2, 0, 0, 0, 0);
					break;
				case	MOVE_PATTERN_BETWEEN:
					if(moveStep == 0) {
						ChangeMovePattern(MOVE_PATTERN_BETWEEN,1,0);
					} else if(moveStep == 1) {
						// The character holds until more than moveParam5 ticks have passed since
						// the step began, because ChangeMovePattern reset moveTick to 0.
						if(moveTick > moveParam5)
							ChangeMovePattern(MOVE_PATTERN_BETWEEN,2,0);
					} else if(moveStep == 2) {
						ChangeMovePattern(MOVE_PATTERN_NONE,0,0);
						if(moveParam > 0) ChangeCharState(charIdx, moveParam,moveParam2, 0, 0, 0, 0);
					}
					break;
				}
			} else {
				// 지정된 좌표로 이동
				stVector2 vect2d = new stVector2();

				vect2d.x = tempX - charX;
				vect2d.y = tempY - charY;

				ClbMath.NormalVector2D_fast(vect2d);
				
				// The direction vector is normalized and scaled by 10, so each tick moves about 10
				// units straight toward the target.
				charX += cons.UNFIX(vect2d.x * 10);
				charY += cons.UNFIX(vect2d.y * 10);
			}
		}
		
		/*	케릭터 흔들기 처리	*/
		if(shake_time > 0) {
			// This makes a triangle wave from +shake_gap to -shake_gap with a period of
			// 4*shake_gap ticks. For example, with gap 2: at t%8=0 the value is |4-0|-2=2, at
			// t%8=4 it is 0-2=-2. shake_gap must be nonzero while shake_time is positive because
			// it is the modulus.
			shake_cur_gap = cons.ABS((shake_gap<<1) - (shake_time % (shake_gap<<2))) - shake_gap;
			shake_x = shake_inc_x * shake_cur_gap;
			shake_y = shake_inc_y * shake_cur_gap;
			shake_time--;
			
			if(shake_time == 0) {
				shake_x = shake_y = 0;
			} else if(shake_time < 5) {
				shake_x /= (5 - shake_time);
				shake_y /= (5 - shake_time);
			}
		}
		
		//케릭터 상태 처리
		if(stateTick > 0) {
			// A stateTick of 0 means the state has no time limit. A positive tick returns the
			// character to CHAR_STATE_NORMAL when it reaches 0.
			stateTick--;
			if(stateTick == 0) {
				ChangeCharState(charIdx,CHAR_STATE_NORMAL,0,0,0,0,0);
			}
		}

		//케릭터 애니메이션 처리
		if(state == CHAR_STATE_SHAKE_HORZ) {
			if(stateParam != 0) {
				// The offset halves and flips sign each tick. Starting from 8 it goes 8, -4, 2,
				// -1, then stateParam becomes -(-1/2)=0 and offsetX is no longer written.
				offsetX = stateParam;
				stateParam = -(stateParam/2);
			}
		}else if(state == CHAR_STATE_SHAKE_VIRT) {
			if(stateParam != 0) {
				offsetY = stateParam;
				stateParam = -(stateParam/2);
			}
		}
		
		//케릭터 표정 처리
		if(faceTick != 0) {
			// faceTick may be negative and counts up toward 0. Either way, reaching 0 resets the
			// face to 0, which plays no voice and starts no move.
			if(faceTick > 0) faceTick--;
			else			 faceTick++;
			if(faceTick == 0) {
				ChangeCharFace(charIdx,0,0,true);
			}	
		}
		
		//더 이상의 에니메이션을 사용하지 않는 경우
		if(aniTick > 0) {
			aniTick--;
			if(aniTick == 0) {
				ChangeCharAni(charIdx,false,0);
			}
		}

		// The character's animation tick advances here only when charData exists, but Run is
		// called every tick.
		if(CharacterManager.character[charIdx].charData != null) {
			CharacterManager.character[charIdx].charData.tick++;
		}
		CharacterManager.character[charIdx].Run();		
	}


	//---------------------------
	public void SetMovePattern(int charIdx,int pattern,int state,int stateTick,int targetX,int targetY,int returnTime) {
		movePattern = pattern;
		moveParam = state;
		moveParam2 = stateTick;
		moveParam3 = targetX;
		moveParam4 = targetY;
		moveParam5 = returnTime;

		moveTick = 0;
		moveStep = 0;
	}

	public void ChangeMovePattern(int newPattern,int newStep,int newTick) {
		movePattern = newPattern;
		moveStep = newStep;
		moveTick = newTick;
	}

	//---------------------------
	public void SetShake(int shake_inc_x,int shake_inc_y,int shake_gap, int shake_time) {
		this.shake_inc_x = shake_inc_x;
		this.shake_inc_y = shake_inc_y;
		
		this.shake_time = shake_time;
		// A negative gap is made positive so the shake wave's modulus stays positive.
		this.shake_gap = cons.ABS(shake_gap);
		
		shake_cur_gap = 0;
		shake_x = shake_y = 0;
	}
	
	//---------------------------
	public void SetActionValue(int charIdx,int value) {
		actionValue = value;
	}

	public void AddActionValue(int charIdx,int value) {
		actionValue += value;
	}

	/**
	 * The reaction grows with the score. Each face change below also starts a small hop, and for
	 * scores of 500 or more, SetMovePattern replaces it with a larger one.
	 */
	public void SetActionByScore(int charIdx,int score) {
		if(score < 100) {
			ChangeCharFace(charIdx,1,20,true);
		} else if(score < 500) {
			ChangeCharFace(charIdx,1,30,true);
			ChangeCharState(charIdx, CHAR_STATE_BREAST_ANI,score/4,0, 0, 0, 0);
		} else if(score < 1000) {
			ChangeCharFace(charIdx,2,30,true);
			// For a score of 700: face 2 for 30 ticks, then a hop to 30 plus ClbUtil.Rand(20)
			// above base. The value 3 passed as the state is applied on return as
			// CHAR_STATE_BREAST_ANI for 40 ticks.
			SetMovePattern(charIdx,MOVE_PATTERN_BETWEEN,MOVE_PATTERN_BETWEEN,40,charBaseX,charBaseY - 30 - ClbUtil.Rand(20),1);
		} else if(score < 5000) {
			ChangeCharFace(charIdx,2,50,true);
			SetMovePattern(charIdx,MOVE_PATTERN_BETWEEN,MOVE_PATTERN_RETURN_BASE,60,charBaseX,charBaseY - 50 - ClbUtil.Rand(30),1);
		} else {
			ChangeCharFace(charIdx,2,80,true);
			SetMovePattern(charIdx,MOVE_PATTERN_BETWEEN,MOVE_PATTERN_RETURN_BASE,100,charBaseX,charBaseY - 80 - ClbUtil.Rand(30),1);
		}
				
	}
	
	//---------------------------
	public void ChangeCharState(int charIdx,int newState,int newTick,int newParam, int newParam2,int newParam3, int newParam4) {
		// An out-of-range state is ignored entirely, so the previous state, tick and parameters
		// stay.
		if(newState < 0 || newState >= CHAR_STATE_MAXNUM) return;

		state = newState;
		stateTick = newTick;
		stateParam = newParam;
		stateParam2 = newParam2;
		stateParam3 = newParam3;
		stateParam4 = newParam4;
		
		switch(state) {
		case	CHAR_STATE_NORMAL:
			ChangeCharAni(charIdx,false,0);
			break;
		case	CHAR_STATE_SHAKE_VIRT:
		case	CHAR_STATE_SHAKE_HORZ:
			// The animation runs for the same number of ticks as the state, so both end together.
			ChangeCharAni(charIdx,true,newTick);
			break;
		case	CHAR_STATE_BREAST_ANI:
			ChangeCharAni(charIdx,true,newTick);
			break;
		}

	}
	//---------------------------
	public void ChangeCharFace(int charIdx,int newFace,int newTick,boolean bVoice) {
		/*	표정 지정 */
		if(newFace >= 3) newFace = 0;
		if(charIdx == 0)	{
			if(newFace >= 4) newFace = 3;
		}
		
		face = newFace;
		faceTick = newTick;
		// Faces of 3 or more were already reset to 0. A nonzero face given a non-positive tick
		// gets 30 ticks, so it always times out.
		if(face != 0 && faceTick <= 0) faceTick = 30;
		// Only the default hero receives the face directly. Other characters get an emote instead:
		// face 1 maps to 0, face 2 maps to 3, and face 0 shows nothing.
		if(charIdx == CharacterManager.defaultHeroIndex) {
			CharacterManager.character[charIdx].ChangeFace(face);
		} else {
			int imotion;
			switch(face) {
			case 1: imotion = 0; break;
			case 2: imotion = 3; break;
			default: imotion = -1; break;
			}
			if(imotion >= 0)
			CharacterManager.character[charIdx].ChangeImotion(imotion, 40, 0);
		}

		/*	목소리 재생	*/
		if(bVoice==true){
			switch(face)
			{
			case 1:	
				GameMain.SetVoiceSound(CharacterManager.character[charIdx].m_style, 0, 0, 0, 0);	break;
			case 2:	
				GameMain.SetVoiceSound(CharacterManager.character[charIdx].m_style, 1, 0, 0, 0);	break;
			default :	break;
			}
		}
		
		// Any nonzero face starts a hop 10 units above base and back. This replaces a move already
		// in progress, and arrival applies no state because the state argument is 0.
		if(face != 0) {
			SetMovePattern(charIdx,MOVE_PATTERN_BETWEEN,MOVE_PATTERN_NONE,40,charBaseX,charBaseY - 10,1);
		}
	}
	
	//---------------------------
	public void ChangeCharAni(int charIdx,boolean bAni,int newTick) {
		this.bAni = bAni;
		aniTick = newTick;

		if(CharacterManager.character[charIdx].charData != null) {
			// Setting the character's tick to zero restarts its animation from the first frame.
			CharacterManager.character[charIdx].charData.tick = 0;
		}
	}
	//---------------------------

	public void ChangeCharMotionCloth(int charIdx,int newMotion,int newCloth,boolean bAni,int aniTick) {

		// The motion is changed in CharacterManager first, then recorded here along with the cloth
		// and animation timer.
		CharacterManager.ChangeMotion(charIdx, newMotion,0);
		motion = newMotion;
		cloth = newCloth;

		this.bAni = bAni;
		this.aniTick = aniTick;

		if(CharacterManager.character[charIdx].charData != null) {
			CharacterManager.character[charIdx].charData.tick = 0;
		}
	}

	//---------------------------
	public void ChangeCharXY(int charIdx,int newCharX, int newCharY) {
		
		charX = newCharX;
		charY = newCharY;
	}

	//---------------------------
	public void SetCharXY(int charIdx) {
		// Only indexes 0..2 snap to base. Any active move pattern is left running and will
		// continue from there.
		if(charIdx >= 0 && charIdx < 3) {
			charX = charBaseX;
			charY = charBaseY;
		}
	}
	

	//---------------------------
	public void AddCharXY(int deltaX, int deltaY) {
		charX += deltaX;
		charY += deltaY;
	}
}
