/*
 * Holds one player's five-slot poker hand inside the gostop game: it adds and removes cards,
 * advances their per-frame state and draws them with flip, pulse, zoom and wobble effects. Each
 * card is a number from 0 to 51 read as number = card % 13 and shape = card / 13, and the value
 * 100 marks an empty slot. UpdateCalcCard folds the hand into one bitmask of numbers plus one per
 * shape, which CheckJockbo scans from royal straight flush (9) down to high card (0), filling
 * checkResult with the scoring cards and a tie-break order; CheckJocboTest ranks a copy and also
 * records possible draws with random weights. For the AI, AiCalcValue is called repeatedly: each
 * call advances an enumeration of the game's twelve back card slots by one candidate hand, and
 * once that ends it sorts the candidates, picks one with a level-based handicap and stores the
 * chosen back card in cardCalSelect. initCalcCard resets this shared evaluation and enumeration
 * state and must run before a new evaluation or enumeration.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.GameChar;
import com.ellator.game.bpanim.data.GameCharInfo;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.stVector2;

public class PockerPlayer
{
	int						gameOperateCnt;
	int						operateCnt = 100;
	
	//
	public GameCharInfo		gameData;
	public GameChar			gameCha;
	public PockerPlayer		otherPlayer;
	public int				playerIndex;		// player index
	
	/**
	 * Size of the handicap budget held in aiCorrectionValue: the constructor starts the budget at
	 * ClbUtil.Rand(30), each handicapped pick in AiCalcValue adds its chosen rank to it, and once
	 * it reaches 30 the next pick is forced to the best candidate and 30 is taken off again.
	 */
	public static final int	AI_CORRECTION_MAX = 30;
	public int				aiCorrectionValue;
	
	/**
	 * AI strength; AiCalcValue caps a local copy at LEVEL_MAX and uses it to scale how often the
	 * best candidate is taken.
	 */
	public int		level;
	
	int				gameOperStackCnt;
	
	/**
	 * Number of filled slots, recomputed by AddCard and DeleteCard; Paint and
	 * GetArrIndexMatchNumber only look at slots below it, which works because DeleteCard keeps the
	 * hand packed from slot 0.
	 */
	public int		curCardCnt;
	/**
	 * Hand slots; the objects are created once and only swapped around, never set to null here,
	 * and a slot is empty when its card value is 100.
	 */
	public PockCard		card[] = new PockCard[5];
	/**
	 * One bitmask per shape: bit n is set when the hand holds number n of that shape, e.g. card 27
	 * (number 1, shape 2) sets bit 1 of entry 2.
	 */
	public int[]			calcPockCardArr = new int[4];
	/**
	 * Union of the four shape masks, so two cards of the same number set only one bit; the
	 * straight checks use this, while pair counts must come from calcPockCardArr.
	 */
	public int			calcPockCard;
	/**
	 * Output of CheckJockbo: rank, scoring card slots and tie-break order; Paint and
	 * CheckJocboIndexByCardPos read it, so it only describes the hand after CheckJockbo has run on
	 * it.
	 */
	public CheckResult	checkResult = new CheckResult();
	public boolean		bControlEnd;
	public final static int	LEVEL_MAX = 10;
	/**
	 * Screen position of each slot, set by SetCardPos and shifted again by the offsets passed to
	 * Paint.
	 */
	public stVector2[]	cardPos = new stVector2[5];
	/**
	 * Draw map from CheckJocboTest, indexed by rank (9, 8, 5 and 4 are written): for each slot, 1
	 * when that card belongs to the draw and -1 otherwise.
	 */
	public int[]		possibilityArr[];		// [LEVEL_MAX][5]
	/**
	 * Random weight of each draw found by CheckJocboTest, indexed by rank; zero means no draw of
	 * that rank was found on the last test.
	 */
	public int[]		possibilityValue = new int[LEVEL_MAX];
	
	/**
	 * Filled with 100 by MyTurnInit, the same marker used for an empty card slot.
	 */
	public int[]				choiceCard = new int[4];
	
	public int				jocboKind;
	
	public int				jocboCardIndexs[] = new int[5];		// 족보 카드 인덱스
	public int				jocboCardCnt;		// 족보 카드수
	
	public int				cardIndexs[] = new int[5];			// 일단 전체카드 index열
	public int				cardCnt;
	
	// AI
	public static final int	CARD_CAL_VALUE_MAX = 100;
	/**
	 * Scratch entry: SortCardCalValue uses it as the swap buffer and AiCalcValue uses it to score
	 * partial hands, so neither may rely on its contents across calls.
	 */
	public CardCalValue		tempCardCal = new CardCalValue();
	/**
	 * Pool of candidate hands built by AiCalcCardValue; entries are reused in place and only the
	 * first cardCalValueCnt hold committed candidates.
	 */
	public CardCalValue[]	cardCalValue = new CardCalValue[CARD_CAL_VALUE_MAX];
	public int				cardCalValueCnt;
	/**
	 * Enumeration cursors over back card slots 0 to 11; they persist between AiCalcValue calls so
	 * each call resumes where the last one stopped, and initCalcCard rewinds them.
	 */
	public int				cardCalFirstIdx;
	public int				cardCalSecondIdx;
	/**
	 * Slots CheckJocboTest suggests keeping, with testCardCnt giving how many entries are valid.
	 */
	public int				testCardIndexs[] = new int[5];		// 일단 전체카드 index열
	public int				testCardCnt;
	/**
	 * Back card slot picked by AiCalcValue, or -1 from initCalcCard until a pick is made.
	 */
	public int				cardCalSelect;		// 선택된 뒷면 카드 인덱스
	
	/**
	 * Creates all five card objects and every pool entry up front so later code can index them
	 * without null checks, and draws a random starting handicap budget.
	 */
	public PockerPlayer(int playerIndex) {
		this.gameOperStackCnt = 0;
		
		for(int i = 0; i < 5; i++) {
			this.card[i] = new PockCard();
			this.card[i].ChangeState(0);
			this.cardPos[i] = new stVector2();
		}
		
		this.curCardCnt = 0;
		
		this.possibilityArr = new int[LEVEL_MAX][];
		for(int i = 0; i < LEVEL_MAX; i++)
			this.possibilityArr[i] = new int[5];
		
		for(int i = 0; i < CARD_CAL_VALUE_MAX; i++)
			this.cardCalValue[i] = new CardCalValue();
		
		this.playerIndex = playerIndex;
		this.aiCorrectionValue = ClbUtil.Rand(AI_CORRECTION_MAX);
	}
	
	/**
	 * Lays the five slots out along a line: slot i sits at (x + ofs_x*i, y + ofs_y*i), e.g. x=100,
	 * ofs_x=120 gives x positions 100, 220, 340, 460 and 580.
	 */
	public void SetCardPos(int x, int ofs_x, int y, int ofs_y)
	{
		for(int i = 0; i < 5; i++)
		{
			this.cardPos[i].x = x + ofs_x * i;
			this.cardPos[i].y = y + ofs_y * i;
		}
	}
	
	// 초기 핸드 카드 처리 및 카드 낼때
	public void initCard() {
		this.initCalcCard();
	}
	
	/**
	 * Marks all four choices as unset with 100.
	 */
	public void MyTurnInit() {
		for(int i = 0; i < 4; i++)  {
			this.choiceCard[i] = 100;
		}
	}
	
	/**
	 * Clears the evaluation results, the kept-card lists, the draw weights and the AI enumeration
	 * cursors and pool count; the card slots themselves are left untouched.
	 */
	public void initCalcCard() {
		this.calcPockCard = 0;
		ClbUtil.memset(this.calcPockCardArr, 0, 0, 4);
		this.checkResult.init();
		this.bControlEnd = false;
		this.jocboKind = 0;
		this.jocboCardCnt = 0;
		this.cardCnt = 0;
		this.testCardCnt = 0;
		ClbUtil.memset(this.jocboCardIndexs, 0, 0, this.jocboCardIndexs.length);
		ClbUtil.memset(this.cardIndexs, 0, 0, this.cardIndexs.length);
		ClbUtil.memset(this.testCardIndexs, 0, 0, this.testCardIndexs.length);
		ClbUtil.memset(this.possibilityValue, 0, 0, this.possibilityValue.length);
		// Rewinding the cursors and count restarts the back card enumeration from slot 0 on the
		// next AiCalcValue call.
		this.cardCalSecondIdx = this.cardCalValueCnt = this.cardCalFirstIdx = 0;
		this.cardCalSelect = -1;
	}
	
	/**
	 * Makes one step of the AI's back card choice. kind 1 tries the hand cards in slots 0 to 3
	 * with one back card; any other kind tries slots 0 to 2 with two back cards. While
	 * AiCalcCardValue still has combinations left it returns 0 and nothing else happens, so this
	 * must be called repeatedly until cardCalSelect is set.
	 */
	public void AiCalcValue(int kind) {
		int result;
		int selectCardCalIndex = 0;
		int value;
		int plusCardCnt;
		int backCardIdx;
		int level = this.level;
		
		result = AiCalcCardValue(kind);
		// A positive result means the enumeration has finished or the pool is full, so selection
		// can start.
		if(result > 0) {
			
			// Sorting first makes index 0 the best candidate, which all the selection indices
			// below count from.
			SortCardCalValue();
			plusCardCnt = GetSortCardCalPlusCnt();

			// Caps the local level at 10 so 12 - level stays at 2 or more and the thresholds stay
			// bounded.
			if(level > LEVEL_MAX) {
				level = LEVEL_MAX;
			}
			
			// AI 핸디캡. 이 루틴에서 AI의 선택에 영향을 끼친다.
			if(kind == 1) {
				// For one back card the choice is only between the two best candidates: index 0
				// when Rand(100) is under 30, or else when a second Rand(100) is under level*10+20
				// (70 at level 5); otherwise index 1.
				if(ClbUtil.Rand(100) < 30) {
					selectCardCalIndex = 0;
				}
				else {
					if(ClbUtil.Rand(100) < (level * 10 + 20)) {
						selectCardCalIndex = 0;
					}
					else {
						selectCardCalIndex = 1;
					}
				}
			}
			else {
				// Two back cards: while the budget is under 30 the starting rank comes from
				// ClbUtil.Rand(12 - level) (Rand(7) at level 5), may be narrowed further, and is
				// then added to the budget, so weak picks use it up faster.
				if(this.aiCorrectionValue < AI_CORRECTION_MAX) {
					// 아직 보정값이 여유있다.
					selectCardCalIndex = ClbUtil.Rand(12 - level);
					// Either roll narrows the pick to a lower rank, pulling the choice toward the
					// best candidates; a larger budget or level raises the thresholds.
					if((ClbUtil.Rand(100) < this.aiCorrectionValue * 2)
							|| (ClbUtil.Rand(100) < level *5 + 20)) {
						if(selectCardCalIndex > 0) {
							selectCardCalIndex = ClbUtil.Rand(selectCardCalIndex);
						}
					}
					// Keeps the pick among candidates whose jocboValue is above 0 when there is at
					// least one.
					if(plusCardCnt > 0) {
						if(selectCardCalIndex >= plusCardCnt) {
							selectCardCalIndex = plusCardCnt - 1;
						}
					}
					this.aiCorrectionValue = this.aiCorrectionValue + selectCardCalIndex;
				}
				else {
					// 보정값을 다 쓴 경우 보정값을 다시 설정하고 가장 좋은 카드를 선택한다.
					this.aiCorrectionValue = this.aiCorrectionValue - AI_CORRECTION_MAX;
					// With the excess over 30 carried over, the budget is refilled by
					// ClbUtil.Rand_2(level, 30) and the best candidate is taken this once.
					this.aiCorrectionValue += ClbUtil.Rand_2(level, AI_CORRECTION_MAX);
					selectCardCalIndex = 0;
				}
			}
			
			// Keeps the index inside the committed candidates, e.g. a pick of 3 with only 2
			// candidates becomes 1.
			if(selectCardCalIndex >= this.cardCalValueCnt) {
				if(this.cardCalValueCnt > 0) {
					selectCardCalIndex = this.cardCalValueCnt - 1;
				}
			}
			
			if(kind == 1) {
				// With one back card, the candidate's fifth card is that back card.
				backCardIdx = GameMain.gameGostop.GetBackCardIndexByCard(this.cardCalValue[selectCardCalIndex].card[4]);
			}
			else {
				// With two back cards, each one is scored alone next to the three hand cards (100
				// fills the fifth slot as empty) and the one whose partial hand scores higher is
				// chosen; a tie keeps card[3].
				CalcCardValue(this.cardCalValue[selectCardCalIndex].card[0], this.cardCalValue[selectCardCalIndex].card[1],
						this.cardCalValue[selectCardCalIndex].card[2], this.cardCalValue[selectCardCalIndex].card[3],
						100, this.tempCardCal); value = this.tempCardCal.jocboValue;
				CalcCardValue(this.cardCalValue[selectCardCalIndex].card[0], this.cardCalValue[selectCardCalIndex].card[1],
						this.cardCalValue[selectCardCalIndex].card[2], this.cardCalValue[selectCardCalIndex].card[4],
						100, this.tempCardCal); 
				if(value >= this.tempCardCal.jocboValue) {
					backCardIdx = GameMain.gameGostop.GetBackCardIndexByCard(this.cardCalValue[selectCardCalIndex].card[3]);
				}
				else {
					backCardIdx = GameMain.gameGostop.GetBackCardIndexByCard(this.cardCalValue[selectCardCalIndex].card[4]);
				}
			}
			// A negative index means no back slot was matched to the card, so a random back card
			// is taken instead.
			if(backCardIdx >= 0) {
				this.cardCalSelect = backCardIdx;
			}
			else {
				this.cardCalSelect = GameMain.gameGostop.GetBackCardIndexRand();
			}
		}
	}
	
	// 엎기 밀기 동작에서 적절한 패가 있는지 대상 카드열을 가져온다.
	private int AiCalcCardValue(int kind) {
		// Advances the enumeration by at most one combination per call and returns 0, or returns 1
		// when the pool is full or the first cursor has passed slot 11. The candidate is written
		// into the next free pool entry and only committed by bumping cardCalValueCnt when
		// CheckJocbo gives it a jocboKind above 0; otherwise the same entry is overwritten on the
		// next call.
		if(this.cardCalValueCnt >= CARD_CAL_VALUE_MAX) {
			return 1;
		}
		CardCalValue pCardCal = this.cardCalValue[this.cardCalValueCnt];
		pCardCal.Init();
		if(kind == 1) {
			if(this.cardCalFirstIdx >= 12) {
				return 1;
			}
			
			// Skips back slots holding 100 (empty); the break at 12 keeps the array from being
			// read past slot 11.
			while(GameMain.gameGostop.backCard[this.cardCalFirstIdx].card == 100) {
				if(++this.cardCalFirstIdx >= 12) {
					break;
				}
			}
            	             	
			if(this.cardCalFirstIdx < 12) {
				for(int i = 0; i < 4; i++) {
					pCardCal.card[i] = this.card[i].card;
				}
				pCardCal.card[4] = GameMain.gameGostop.backCard[this.cardCalFirstIdx].card;
				
				pCardCal.CheckJocbo();
                
                if(pCardCal.jocboKind > 0) {
                    this.cardCalValueCnt++;
                }
                
                // Moves to the next back card so the next call tries a new one.
                this.cardCalFirstIdx++;
            }
		} 
		else {
			if(this.cardCalFirstIdx >= 12) {
                return 1;
            }
            // Walks ordered pairs (first, second) of distinct non-empty back slots, second running
            // 0 to 11 inside each first, so both (a, b) and (b, a) are tried. Example: from
            // first=0, second=0 the second is bumped to 1 and the pair (0, 1) is evaluated.
            do {
            	if(this.cardCalSecondIdx == this.cardCalFirstIdx) {
                    this.cardCalSecondIdx++;
                }
                
                // Second cursor ran off the end: wrap it and move to the next first slot.
                if(this.cardCalSecondIdx >= 12) {
                    this.cardCalSecondIdx = 0;
                    this.cardCalFirstIdx++;
                }

            	if(this.cardCalFirstIdx >= 12) {
            		break;
            	}
            	// Empty first slot: skip it entirely and restart second from 0.
            	if(GameMain.gameGostop.backCard[this.cardCalFirstIdx].card == 100) {
                    this.cardCalSecondIdx = 0;
                    this.cardCalFirstIdx++;
            	}
                else {
                	if(GameMain.gameGostop.backCard[this.cardCalSecondIdx].card == 100) {
                        this.cardCalSecondIdx++;
                    }
                    else {
                    	for(int i = 0; i < 3; i++) {
                            pCardCal.card[i] = this.card[i].card;
                        }
                    	pCardCal.card[3] = GameMain.gameGostop.backCard[this.cardCalFirstIdx].card;
                    	pCardCal.card[4] = GameMain.gameGostop.backCard[this.cardCalSecondIdx].card;
                    	
                    	pCardCal.CheckJocbo();
                    	if(pCardCal.jocboKind > 0) {
                            this.cardCalValueCnt++;
                        }
                        
                        // The next call resumes with the following second slot; the break ends
                        // this call after one evaluated pair.
                        this.cardCalSecondIdx++;
    					break;
                    }
                }
            	
            } while ((cardCalFirstIdx < 12) && (cardCalSecondIdx < 12));
		}
		
		return 0;
	}
	
	// jocboValue 내림차순 버블 정렬
	private void SortCardCalValue() {
		// Sorts the committed candidates by jocboValue, highest first. Entries are swapped by
		// copying contents through tempCardCal because the pool objects stay in place; the outer
		// loop ends after a pass with no swap, and with zero or one candidate nothing moves.
		boolean bChange = true;
		for(int i = this.cardCalValueCnt - 1; i != 0 && bChange; i--) {
			bChange = false;
			for(int j = 0; j < this.cardCalValueCnt - 1; j++) {
				if(this.cardCalValue[j].jocboValue < this.cardCalValue[j+1].jocboValue) {
					this.tempCardCal.Copy(this.cardCalValue[j]);
					this.cardCalValue[j].Copy(this.cardCalValue[j+1]);
					this.cardCalValue[j + 1].Copy(this.tempCardCal);
					
					bChange = true;
				}
			}
		}
	}
	// 정렬된 값 중 jocboValue가 0 이하인 첫 인덱스를 가져온다.
	public int GetSortCardCalPlusCnt() {
		// Counts the leading candidates with jocboValue above 0, relying on the descending sort;
		// e.g. values 50, 20, 0, -5 give 2, and all-positive values give cardCalValueCnt.
		for(int i = 0; i < this.cardCalValueCnt; i++) {
			if(this.cardCalValue[i].jocboValue <= 0) {
				return i;
			}
		}
		
		return this.cardCalValueCnt;
	}
	
	/**
	 * Loads five card numbers into the given entry and scores it with CheckJocbo; a null target is
	 * ignored.
	 */
	private void CalcCardValue(int card_0, int card_1, int card_2, int card_3, int card_4, CardCalValue cardCalValue) {
		if(cardCalValue == null) {
			return;
		}
		
		cardCalValue.Init();
		cardCalValue.card[0] = card_0;
		cardCalValue.card[1] = card_1;
		cardCalValue.card[2] = card_2;
		cardCalValue.card[3] = card_3;
		cardCalValue.card[4] = card_4;
		
		cardCalValue.CheckJocbo();
	}
	
	/**
	 * Stops at the first empty slot rather than skipping it, relying on the hand being packed from
	 * slot 0; the class and state helpers and Update below work the same way.
	 */
	public void ChangeCardStateAll(int state) {
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) return;
			if(this.card[i].card == 100) return;
			this.card[i].ChangeState(state);
		}
	}
	
	public void ChangeCardStateByCardClass(int state, int cardClass) {
		// 카드 클래스를 기반으로 변경
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) return;
			if(this.card[i].card == 100) return;
			if(this.card[i].cardClass == cardClass) {
				this.card[i].ChangeState(state);
			}
		}
	}
	
	// 모든 카드의 클래스 변경
	public void ChangeCardClassAll(int cardClass) {
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) return;
			if(this.card[i].card == 100) return;
			this.card[i].cardClass = cardClass;
		}
	}
	
	// 지정한 클래스의 카드만 다른 클래스로 변경
	public void ChangeCardClassBeforeAfter(int cardClassSrc, int cardClassDest) {
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) return;
			if(this.card[i].card == 100) return;
			if(this.card[i].cardClass == cardClassSrc) {
				this.card[i].cardClass = cardClassDest;
			}
		}
	}
	
	// 카드 업데이트
	public void Update() {
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) return;
			if(this.card[i].card == 100) return;
			this.card[i].Update(this.playerIndex);
		}
	}
	
	// 핸드 카드 페인팅
	public void Paint(int offset_x, int offset_y, int kind) {
		// Draws the hand in two passes. The first draws each card by state (2 back, 3 turning face
		// up, 4 face up, 5 turning face down) and then the highlight frames from checkResult; the
		// second adds, over face-up cards only, the class bookmark and the eff 2, 4 and 5 effects,
		// so those sit above the highlights. kind 1 lets the face show through a back when the
		// game's NPC card view is on.
		int val;
		
		for(int i = 0; i < this.curCardCnt; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			
			switch(this.card[i].state) {
			case 2: {
				// 카드 뒷면
				
				if(this.card[i].eff == 3) {
					// Pulse for eff 3: scale 100, 98, 96, 98 over eff_tick 0 to 3, then 100.
					if(this.card[i].eff_tick < 2) val = 100 - this.card[i].eff_tick * 2;
					else if(this.card[i].eff_tick < 4) val = 100 - (4 - this.card[i].eff_tick) * 2;
					else val = 100;
					
					// Sprite sheet cells are 106 by 155; the back is the cell at (106, 620), and a
					// face is the cell at column card % 13 and row card / 13, e.g. card 27 is
					// taken from (106, 310).
					Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
						106, 155, 106, 620, 0, 0, 0,
						val, val, 1, 1, 0, 0, null);
					}
				else {
					Graph.DrawImagePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
						106, 155, 106, 620, 0, 0, 0,
						1, 1, 0, null);
					
					if(GameMain.gameGostop.GetNpcCardView() > 0 && kind == 1) {
						// NPC 카드 보기: 앞면을 반투명으로 겹쳐 그린다.
						PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
						Graph.DrawImagePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
								106, 155, 106 * (this.card[i].card % 13),
								155 * (this.card[i].card / 13), 0, 0, 0,
								1, 1, 0, Applet.gPixelOp);
					}
				}
				break;
			}
			// Flip over ten ticks: ticks 0 to 4 shrink the back's first scale argument from 100 to
			// 20, then ticks 5 to 9 grow the face from 0 to 80, with the second scale argument
			// held at 100.
			case 3: {
				// 뒷면에서 앞면으로 뒤집기
				if(this.card[i].tick < 5) {
					// draw card back
					Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106, 620, 0, 0, 0,
							(5 - this.card[i].tick) * 20, 100, 1, 1, 0, 0, null);
				}
				else {
					// draw card
					Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106 * (this.card[i].card % 13), 155 * (this.card[i].card / 13),
							0, 0, 0, (this.card[i].tick - 5) * 20, 100, 1, 1, 0, 0, null);
				}
				break;
			}
			case 4: {
				// 앞면 표시
				switch(this.card[i].eff) {
				case 0:
					Graph.DrawImagePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106 * (this.card[i].card % 13),
							155 * (this.card[i].card / 13), 0, 0, 0,
							1, 1, 0, null);
					break;
				// eff 1 drives gPixelOp mode 4 with a value that climbs by 25 per tick to 225 at
				// tick 9, is 250 at tick 10 and falls back to 25 at tick 19.
				case 1:
					if(this.card[i].eff_tick < 10) {
						PixelOp.set(Applet.gPixelOp, 4, this.card[i].eff_tick * 25, -1L);
					}
					else {
						PixelOp.set(Applet.gPixelOp, 4, (20 - this.card[i].eff_tick) * 25, -1L);
					}
					
					Graph.DrawImagePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106 * (this.card[i].card % 13),
							155 * (this.card[i].card / 13), 0, 0, 0,
							1, 1, 0, Applet.gPixelOp);
					break;
				case 3:
					if(this.card[i].eff_tick < 2) val = 100 - this.card[i].eff_tick * 2;
					else if(this.card[i].eff_tick < 4) val = 100 - (4 - this.card[i].eff_tick) * 2;
					else val = 100;
					
					Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106 * (this.card[i].card % 13),
							155 * (this.card[i].card / 13), 0, 0, 0,
							val, val, 1, 1, 0, 0, null);
					break;
				default: break;
				}
				break;
			}
			// Mirror of case 3: the face narrows over ticks 0 to 4, then the back widens.
			case 5: {
				// 앞면에서 뒷면으로 뒤집기
				if(this.card[i].tick < 5) {
					// draw card
					Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106 * (this.card[i].card % 13), 155 * (this.card[i].card / 13),
							0, 0, 0, (5 - this.card[i].tick) * 20, 100, 1, 1, 0, 0, null);
				}
				else {
					// draw card back
					Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106, 620, 0, 0,
							0, (this.card[i].tick - 5) * 20, 100, 1, 1, 0, 0, null);
				}
				break;
			}
			default: break;
			}
		}
		
		// 족보 카드 강조 표시
		if(this.checkResult.jockbo > 0) {
			// With a made hand only the scoring cards get the light frame, drawn at (-2, -1) from
			// the card so it surrounds it.
			for(int i = 0; i < this.checkResult.jocboCardCnt; i++) {
				Graph.DrawImage(Applet.imgPokerCardLight, offset_x + this.cardPos[this.checkResult.jocboCardIndexs[i]].x - 2,
						offset_y + this.cardPos[this.checkResult.jocboCardIndexs[i]].y - 1, 0, 0, 0, 1, 1, 0, null);
			}
		}
		else {
			
			// High card: the top card and the subCardIndexs entries are lit, the latter with the
			// second argument after the position set to 1 instead of 0.
			for(int i = 0; i < this.checkResult.jocboCardCnt; i++) {
				Graph.DrawImage(Applet.imgPokerCardLight, offset_x + this.cardPos[this.checkResult.jocboCardIndexs[i]].x - 2,
						offset_y + this.cardPos[this.checkResult.jocboCardIndexs[i]].y - 1, 0, 0, 0, 1, 1, 0, null);
			}

			
			for(int i = 0; i < this.checkResult.subCardCnt; i++) {
				Graph.DrawImage(Applet.imgPokerCardLight, offset_x + this.cardPos[this.checkResult.subCardIndexs[i]].x - 2,
						offset_y + this.cardPos[this.checkResult.subCardIndexs[i]].y - 1, 0, 1, 0, 1, 1, 0, null);
			}
		}
		// Second pass, face-up cards only, drawn after the highlight frames so bookmarks and
		// effects sit on top of them.
		for(int i = 0; i < this.curCardCnt; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			if(this.card[i].state != 4) continue;

			// 카드 클래스별 책갈피 아이콘
			if(this.card[i].cardClass == 0) {
				// Bookmark at (+49, -76) from the card position, one variant for class 0 and
				// another for class 1; class 2 gets none.
				Graph.DrawImage(Applet.imgIconBookmark, offset_x + this.cardPos[i].x + 49, offset_y + this.cardPos[i].y - 76,
						0, 0, 0, 2, 0, 0, null);
				
			}
			else if(this.card[i].cardClass == 1) {
				Graph.DrawImage(Applet.imgIconBookmark, offset_x + this.cardPos[i].x + 49, offset_y + this.cardPos[i].y - 76,
						1, 0, 0, 2, 0, 0, null);
			}
			
			switch(this.card[i].eff) {			
			// eff 2 zoom: 100 plus 4 per tick up to 116 at tick 4, 120 at tick 5, back down to 104
			// at tick 9, then 100. The card is drawn only here, since the first pass has no case
			// for eff 2.
			case 2:
				if(this.card[i].eff_tick < 5) val = this.card[i].eff_tick * 4 + 100;
				else if(this.card[i].eff_tick < 10) val = (10 - this.card[i].eff_tick) * 4 + 100;
				else val = 100;
				Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
						106, 155, 106 * (this.card[i].card % 13), 155 * (this.card[i].card / 13), 0,
						0, 0, val, val, 1, 1, 0, 0, null);
				break;
			// eff 4: the plain card plus a copy that shrinks from scale 160 at tick 0 to 103 at
			// tick 19 while the gPixelOp value rises by 15 per tick; from tick 20 only the plain
			// card is drawn.
			case 4:
				Graph.DrawImagePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
						106, 155, 106 * (this.card[i].card % 13), 155 * (this.card[i].card / 13), 0,
						0, 0, 1, 1, 0, null);
				
				if(this.card[i].eff_tick < 20) {
					val = (20 - this.card[i].eff_tick) * 3 + 100;
					
					PixelOp.set(Applet.gPixelOp, 1, this.card[i].eff_tick * 15, -16777216L);
					Graph.DrawImageScalePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
							106, 155, 106 * (this.card[i].card % 13), 155 * (this.card[i].card / 13), 0,
							0, 0, val, val, 1, 1, 0, 0, Applet.gPixelOp);
				}
				break;
			// eff 5 wobble: with val = tick % 12 and ABS as the absolute value, |6 - val| - 3 runs
			// between -3 and 3, so degree swings between -12 and 12 (12 at tick 0, -12 at tick 6);
			// Java's % keeps the sign, so negative angles stay negative.
			case 5:
				int degree;
				
				val = this.card[i].eff_tick % 12;
				val = cons.ABS(6 - val) - 3;
				degree = (val * 4) % 360;		// 0~360
				
				// 회전
				Graph.DrawImageRotatePart(Applet.imgPokerCard, offset_x + this.cardPos[i].x, offset_y + this.cardPos[i].y,
						106, 155, 106 * (this.card[i].card % 13), 155 * (this.card[i].card / 13), 0,
						0, 0, 1, 1, degree, 0, 0, null);
				break;
			default: break;
			}
		}
	}
	
	// 현재 카드를 기준으로 계산용 비트값을 다시 만든다.
	public void UpdateCalcCard() {
		// Rebuilds calcPockCard and calcPockCardArr from the filled slots; because initCalcCard
		// runs first, this also wipes checkResult and the AI enumeration state.
		this.initCalcCard();
		int i;
		int val, shape, number;
		
		for(i = 0; i < 5; i++) {
			if(this.card[i] != null && this.card[i].card != 100) {
				
				number = this.card[i].card % 13;				// 숫자(13개)
				shape = this.card[i].card / 13;				// shape(4개)
				
				// 계산 플래그 업데이트
				this.calcPockCard |= (val = (1 << number));
				this.calcPockCardArr[shape] |= val;
			}
		}
	}
	
	// 입력 값은 카드의 위치입니다. 해당 카드가 족보 카드이면 true 그렇지 않으면 false
	public boolean CheckJocboIndexByCardPos(int cardIndex) {
		// Only meaningful after CheckJockbo has filled checkResult for the current hand.
		if(cardIndex < 0 || cardIndex >= 5) return false;
		if(this.card[cardIndex] == null || this.card[cardIndex].card == 100) return false;
		
		for(int i = 0; i < this.checkResult.jocboCardCnt; i++) {
			if(this.checkResult.jocboCardIndexs[i] == cardIndex) return true;
		}
		
		return false;
	}
	
	// 지정한 상태(state)인 카드 개수를 반환한다.
	public int GetSameState(int state) {
		int cnt = 0;
		
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			if(state == this.card[i].state) cnt++;
		}
		
		return cnt;
	}
	
	// 현재 카드 개수를 얻습니다.
	public int GetCardCnt() {
		int cnt = 0;
		
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			cnt++;
		}
		
		return cnt;
	}
	// 동일한 번호 카드의 배열 위치를 얻습니다.
	public int GetCardOrder(int cardNum) {
		// Returns the first slot holding that exact card number (0 to 51), or -1;
		// GetIndexMatchCard returns the last one instead, which only differs if a number appears
		// twice.
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			if((this.card[i].card == cardNum)) return i;
		}
		return -1;
	}
	
	// 해당 위치에 카드가 있는지 확인한다.
	public boolean CheckHasCard(int cardIdx) {
		// cardIdx is not range-checked; values outside 0 to 4 throw
		// ArrayIndexOutOfBoundsException.
		if(this.card[cardIdx] == null) return false;
		if(this.card[cardIdx].card == 100) return false;
		
		if(this.card[cardIdx] == null) return false;
		else return true;
	}
	
	/* cardNum - 카드 번호(0~51), cardClass - 시작 카드 클래스, state - 시작 카드 상태, eff - 카드 효과 */
	public boolean AddCard(int cardNum, int cardClass, int state, int eff) {
		// Puts the card into the first empty slot, so a full hand returns false. An out-of-range
		// class or effect falls back to 0; a state outside 0 to 5 picks 2 (back) for class 1 and 4
		// (face up) for the others. Repeated card numbers are not rejected.
		if(cardNum < 0 || cardNum >= 52) return false;
		
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) {
				this.card[i].card = cardNum;
				
				if(cardClass < 0 || cardClass >= 3) cardClass = 0;
				this.card[i].cardClass = cardClass;
				
				if(eff < 0 || eff >= 6) eff = 0;
				this.card[i].ChangeEff(eff);
				
				if(state >= 0 && state < 6) {
					this.card[i].ChangeState(state);
				} else {
					// 기본 일 경우 클래스 유형에 따라 다릅니다.
					if(this.card[i].cardClass == 1) {
						// 뒷면 상태로 시작
						this.card[i].ChangeState(2);
					} else {
						this.card[i].ChangeState(4);
					}
				}
				this.curCardCnt = GetCardCnt();
				
				// Sound effect 11 plays for every successful add.
				Sound.SetEf(11);
				
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 카드를 삭제하고 현재 보유하고 있는 카드 수를 다시 계산합니다.
	 * @param cardIdx Card index to delete
	 * @return Return true if successful, otherwise return false
	 */
	public boolean DeleteCard(int cardIdx) {
		// cardIdx is not range-checked here either.
		if(this.card[cardIdx] == null) return false;
		if(this.card[cardIdx].card == 100) return false;
		
		// The object cleared by init() is then swapped step by step up to slot 4; e.g. deleting
		// slot 1 from A B C D E leaves A C D E followed by the cleared object.
		this.card[cardIdx].init();
		// The later cards move down a slot, so the hand stays packed from slot 0 as Paint and
		// Update expect.
		for(int i = cardIdx; i < 4; i++) {
			PockCard emptied = this.card[i];
			this.card[i] = this.card[i + 1];
			this.card[i + 1] = emptied;
		}
		this.curCardCnt = GetCardCnt();
		
		return true;
	}
	
	// 현재 카드 배열 및 멤버 변수 값을 기준으로 jokbo 값을 체크합니다.
	public int CheckJockbo(int option) {
		int def = 0;
		
		this.checkResult.init();
		this.UpdateCalcCard();
		def = CheckJockbo(this.calcPockCard, this.calcPockCardArr, option);
		this.checkResult.jockboTick = 1;
		
		return def;
	}
	
	// 족보를 결정하는 기능
	public int CheckJockbo(int pockCard, int pockCardArr[], int option) {
		// Scans ranks from best to worst and returns at the first match, leaving in checkResult
		// the rank (jockbo, 9 down to 0), the slots forming it (jocboCardIndexs) and cardIndexs, a
		// tie-break order: rank cards first via GetArrIndexMatchNumber, then the rest from high
		// number to low via SetCardOrder. The masks must describe this.card, since the flush count
		// and slot lookups read the card array directly.
		int i, j, k;
		int wav, wbk;
		int pairCnt;
		int[] aidxValue = new int[5];
		int[] bidx = new int[5];
		
		// Reads all five slots; an empty one records 100.
		for(i = 0; i < 5; i++) {
			checkResult.cards[i] = this.card[i].card;
		}
		
		// A shape mask with bits 8 to 12 all set (0x1f shifted by 8) is the top five numbers in
		// one shape.
		for(i = 0; i < 4; i++) {
			// 로열 스트레이트 플러시 체크
			if((((pockCardArr[i] >> 8) & 0x1f) == 0x1f)) {
				for(k = 0; k < 5; k++) {
					checkResult.jocboCardIndexs[k] = k;
				}
				checkResult.jocboCardCnt = 5;
				SetCardOrder(this.checkResult);
				checkResult.jockbo = 9; return checkResult.jockbo;
			}
		}
		
		// Any five consecutive numbers in one shape, tried from the highest window down; the
		// window at 8 was already taken as royal above.
		for(i = 0; i < 4; i++) {
			// 스트레이트 플러시 체크
			for(j = 8; j >= 0; j--) {
				// 같은 모양의 연속된 5장
				if(((pockCardArr[i] >> j) & 0x1f) == 0x1f) {
					for(k = 0; k < 5; k++) {
						checkResult.jocboCardIndexs[k] = k;
					}
					checkResult.jocboCardCnt = 5;
					
					SetCardOrder(this.checkResult);
					checkResult.jockbo = 8; return checkResult.jockbo;
				}
			}
			
			// A2345 스트레이트
			if((pockCardArr[i] & 0x100f) == 0x100f) {
				// 0x100f is bits 0 to 3 plus bit 12, the five that wrap around from number 12 to
				// 0.
				for(k = 0; k < 5; k++) {
					checkResult.jocboCardIndexs[k] = k;
				}
				checkResult.jocboCardCnt = 5;

				SetCardOrder(this.checkResult);
				
				checkResult.jockbo = 8; return checkResult.jockbo;
			}
		}
		
		// Counting how many shape masks hold number i gives how many cards of that number the hand
		// has; numbers are scanned high to low so the highest match wins.
		for(i = 12; i >= 0; i--) {
			// 포카드 체크(숫자만 같은 4개)
			wav = 0;
			
			for(j = 0;  j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					wav++;
				}
			}
			
			if(wav == 4) {
				checkResult.jocboCardCnt = this.GetJocboArrIndexMatchNumber(checkResult.jocboCardIndexs, i);
			
				GetArrIndexMatchNumber(this.checkResult, i);
				SetCardOrder(this.checkResult);
				checkResult.jockbo = 7; return checkResult.jockbo;
			}
		}
		
		// aidxValue[2] and aidxValue[3] record the highest number seen twice and three times; a
		// full house is declared as soon as both are set, with the three-card number first in
		// cardIndexs.
		ClbUtil.memset(aidxValue, -1, 0, aidxValue.length);		// -1은 아직 찾지 못한 표시
		
		for(i = 12; i >= 0; i--) {
			// 풀하우스 체크
			wav = 0;
			
			for(j = 0; j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					wav++;
				}
			}
			
			if(wav == 3 || wav == 2) {
				aidxValue[wav] = i;
			}
			
			if((aidxValue[2] >= 0) && (aidxValue[3] >= 0)) {
				for(k = 0; k < 5; k++) {
					checkResult.jocboCardIndexs[k] = k;
				}
				checkResult.jocboCardCnt = 5;
				
				GetArrIndexMatchNumber(this.checkResult, aidxValue[3]);
				GetArrIndexMatchNumber(this.checkResult, aidxValue[2]);
				checkResult.jockbo = 6; return checkResult.jockbo;
			}
		}
		
		// aidxValue is reused as a per-shape count; empty slots are skipped.
		ClbUtil.memset(aidxValue, 0, 0, aidxValue.length);
		
		for(i = 0; i < 5; i++) {
			if(this.card[i].card == 100) continue;
			aidxValue[this.card[i].card / 13]++;	// 모양별 카드 수
		}
		
		for(i = 0;  i < 4; i++) {
			// 플러시 체크
			if(aidxValue[i] == 5) {
				for(k = 0; k < 5; k++) {
					checkResult.jocboCardIndexs[k] = k;
				}
				checkResult.jocboCardCnt = 5;

				SetCardOrder(this.checkResult);
				checkResult.jockbo = 5; return checkResult.jockbo;
			}
		}
		
		// A straight in mixed shapes uses the merged mask, so a repeated number cannot fill two
		// positions.
		for(i = 8; i >= 0; i--) {
			// 스트레이트 체크
			if(((pockCard >> i) & 0x1f) == 0x1f) {
				for(k = 0; k < 5; k++) {
					checkResult.jocboCardIndexs[k] = k;
				}
				checkResult.jocboCardCnt = 5;

				SetCardOrder(this.checkResult);
				checkResult.jockbo = 4; return checkResult.jockbo;
			}
		}
		// A2345 스트레이트
		if((pockCard & 0x100f) == 0x100f) {
			for(k = 0; k < 5; k++) {
				checkResult.jocboCardIndexs[k] = k;
			}
			checkResult.jocboCardCnt = 5;
			SetCardOrder(this.checkResult);
			checkResult.jockbo = 4; return checkResult.jockbo;
		}
		
		for(i = 12; i >= 0; i--) {
			// 트리플 체크
			wav = 0;
			
			for(j = 0; j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					wav++;
				}
			}
			
			if(wav == 3) {
				checkResult.jocboCardCnt = this.GetJocboArrIndexMatchNumber(checkResult.jocboCardIndexs, i);
				
				GetArrIndexMatchNumber(this.checkResult, i);
				SetCardOrder(this.checkResult);
				checkResult.jockbo = 3; return checkResult.jockbo;
			}
		}
		
		// wav and wbk hold the higher and lower pair numbers, aidxValue and bidx their two slots
		// each; e.g. pairs of 11 and 4 put the 11s first in cardIndexs, then the 4s, then the
		// kicker.
		pairCnt = 0;
		wbk = 0;
		wav = 0;
		for(i = 12; i >= 0; i--) {
			// 투페어 체크
			int k1 = 0;
			
			for(j = 0; j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					k1++;
				}
			}
			
			if(k1 == 2) {
				if(pairCnt == 0) {
					// 첫번째 페어
					this.GetJocboArrIndexMatchNumber(aidxValue, i);
				}
				else {
					this.GetJocboArrIndexMatchNumber(bidx, i);				
				}
				if(pairCnt == 0) { wav = i; }
				else { wbk = i; }
				
				pairCnt++;
			}
			
			if(pairCnt == 2) {
				checkResult.jocboCardIndexs[0] = aidxValue[0];
				checkResult.jocboCardIndexs[1] = aidxValue[1];
				checkResult.jocboCardIndexs[2] = bidx[0];
				checkResult.jocboCardIndexs[3] = bidx[1];
				checkResult.jocboCardCnt = 4;
				
				GetArrIndexMatchNumber(this.checkResult, wav);
				GetArrIndexMatchNumber(this.checkResult, wbk);
				SetCardOrder(this.checkResult);
				checkResult.jockbo = 2; return checkResult.jockbo;
			}
		}
		
		for(i = 12; i >= 0; i--) {
			// 원페어 체크
			wav = 0;
			
			for(j = 0; j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					wav++;
				}
			}
			
			// value 1 and value_2 = pair number are stored for one pair only; the high card path
			// below stores value_2 alone.
			if(wav == 2) {
				checkResult.jocboCardCnt = this.GetJocboArrIndexMatchNumber(checkResult.jocboCardIndexs, i);				
				checkResult.value = 1;
				checkResult.value_2 = i;
				
				GetArrIndexMatchNumber(this.checkResult, i);
				SetCardOrder(this.checkResult);
				checkResult.jockbo = 1; return checkResult.jockbo;
			}
		}
		
		// No pair: the highest number present becomes the scoring card. An empty hand falls
		// through to the final return 0 with checkResult as init left it.
		for(i = 12; i >= 0; i--) {
			// 끗발 체크
			wav = 0;
			
			for(j = 0;  j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					wav++;
				}
			}
			
			if(wav > 0) {
				checkResult.jocboCardCnt = this.GetJocboArrIndexMatchNumber(checkResult.jocboCardIndexs, i);
				checkResult.value_2 = i;
				
				SetCardOrder(this.checkResult);
				checkResult.jockbo = 0; return checkResult.jockbo;
			}
		}
		
		return 0;
	}
	
	/**
	 * Runs CheckJocboTest on local copies of the masks and card numbers, so calcPockCard,
	 * calcPockCardArr and checkResult are left alone; empty slots leave 0 in cardTmp.
	 */
	public int CheckJocboTest(int option) {
		int posCard = 0;
		int[] posCardArr = new int[4];
		int[] cardTmp = new int[5];
		
		posCard = 0;
		
		for(int k = 0; k < 5; k++) {
			if(this.card[k] == null || this.card[k].card == 100) continue;
			
			cardTmp[k] = this.card[k].card;
			int number = this.card[k].card % 13;				// 숫자(13개)
			int shape = this.card[k].card / 13;				// shape(4개)
			int val = 1 << number;
			
			// 계산 플래그 업데이트
			posCard |= val;
			posCardArr[shape] |= val;
		}
		
		return CheckJocboTest(posCard, posCardArr, cardTmp, option);
	}
	
	/**
	 * 족보 결정 기능(테스트)
	 * @param pockCard 숫자별 카드 비트값
	 * @param pockCardArr 모양별 카드 비트값(4개)
	 * @param cardTmp 카드 번호 배열
	 * @param option 옵션
	 * @return 족보값
	 */
	public int CheckJocboTest(int pockCard, int[] pockCardArr, int[] cardTmp, int option) {
		// Same rank order as CheckJockbo, but a made hand stores the slots worth keeping in
		// testCardIndexs and testCardCnt instead of checkResult, and draws met on the way are
		// recorded in possibilityValue and possibilityArr before a lower rank returns. The draw
		// weights are reset here; the high card path appends from the current testCardCnt, so
		// callers reset it with initCalcCard first.
		int i, j, k;
		int[] bFlag = new int[5];
		int[] posCard = new int[5];
		int value = 0;
		ClbUtil.memset(this.possibilityValue, 0, 0, this.possibilityValue.length);
		
		for(i = 0; i < 4; i++) {
			// 로열 스트레이트 플러시 체크
			if((((pockCardArr[i] >> 8) & 0x1f) == 0x1f)) {
				for(k = 0; k < 5; k++) {
					this.testCardIndexs[k] = k;
				}
				this.testCardCnt = 5;
				return 9;
			}
		}
		
		// 로열 스트레이트 플러시 가능성
		for(i = 0; i < 4; i++) {
			// Royal draw: count distinct numbers 8 to 12 of shape i, bFlag keeping a repeated
			// number from counting twice; four or more give rank 9 a weight from Rand_2(60, 80)
			// and mark the contributing slots with 1, the rest -1.
			ClbUtil.memset(bFlag, -1, 0, 5);
			ClbUtil.memset(posCard, -1, 0, 5);
			value = 0;
			
			for(j = 0; j < 5; j++) {
				if((cardTmp[j] / 13) != i) continue;
				k = cardTmp[j] % 13;
				if(!(k >= 8 && k < 13)) continue;
				k -= 8;
				if(bFlag[k] > 0) continue;
				
				bFlag[k] = 1;
				posCard[j] = 1;
				value++;
			}
			
			if(value >= 4) {
				this.possibilityValue[9] = ClbUtil.Rand_2(60, 80);
				ClbUtil.memcpy(posCard, 0, this.possibilityArr[9], 0, 5);
				break;
			}
		}
		
		for(i = 0; i < 4; i++) {
			// 스트레이트 플러시 체크
			for(j = 8; j >= 0; j--) {
				// 같은 모양의 연속된 5장
				if(((pockCardArr[i] >> j) & 0x1f) == 0x1f) {
					for(k = 0; k < 5; k++) {
						this.testCardIndexs[k] = k;
					}
					this.testCardCnt = 5;
					
					return 8;
				}
			}
			
			// A2345 스트레이트
			if((pockCardArr[i] & 0x100f) == 0x100f) {
				for(k = 0; k < 5; k++) {
					this.testCardIndexs[k] = k;
				}
				this.testCardCnt = 5;
				return 8;
			}
		}
		
		// 스트레이트 플러시 가능성
		for(i = 0; i < 4; i++) {
			// Straight flush draw over every five-number window of each shape; the break leaves
			// only the window loop, so a later shape can overwrite rank 8's weight and map.
			for(j = 8; j >= 0; j--) {
				ClbUtil.memset(bFlag, -1, 0, 5);
				ClbUtil.memset(posCard, -1, 0, 5);
				value = 0;
				
				for(k = 0; k < 5; k++) {
					if((cardTmp[k] / 13) != i) continue;
					int v = cardTmp[k] % 13;
					if(!(v >= j && v < (j + 5))) continue;
					v -= j;
					if(bFlag[v] > 0) continue;

					bFlag[v] = 1;
					posCard[k] = 1;
					value++;
				}
				
				if(value >= 4) {
					this.possibilityValue[8] = ClbUtil.Rand_2(40, 60);
					ClbUtil.memcpy(posCard, 0, this.possibilityArr[8], 0, 5);
					break;
				}
			}
		}
		
		for(i = 12; i >= 0; i--) {
			// 포카드 체크(숫자만 같은 4개)
			int k1 = 0;
			
			for(j = 0; j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					k1++;
				}
			}
			
			if(k1 == 4) {
				this.testCardCnt = GetJocboArrIndexMatchNumberTest(this.testCardIndexs, i, cardTmp);
				return 7;
			}
		}
		
		// Full house flags: bFlag[0] once a three of a kind is seen, bFlag[1] once a pair is seen,
		// highest numbers first.
		ClbUtil.memset(bFlag, 0, 0, bFlag.length);
		for(i = 12; i >= 0; i--) {
			// 풀하우스 체크
			int k1 = 0;
			
			for(j = 0;  j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					k1++;
				}
			}
			
			if(k1 == 3) {
				bFlag[0] = 1;
			}
			if(k1 == 2) {
				bFlag[1] = 1;
			}
			
			if((bFlag[0] == 1) && (bFlag[1] == 1)) {
				for(k = 0; k < 5; k++) {
					this.testCardIndexs[k] = k;
				}
				this.testCardCnt = 5;
				return 6;
			}
		}
		
		ClbUtil.memset(bFlag, 0, 0, bFlag.length);
		
		// Counts cards per shape over all five cardTmp entries.
		for(i = 0; i < 5; i++) {
			bFlag[cardTmp[i] / 13]++;	// 모양별 카드 수
		}
		
		for(i = 0;  i < 4; i++) {
			// 플러시 체크
			if(bFlag[i] == 5) {
				for(k = 0; k < 5; k++) {
					this.testCardIndexs[k] = k;
				}
				this.testCardCnt = 5;
				return 5;
			}
		}
		
		// 플러시 가능성
		for(i = 0; i < 4; i++) {
			// Flush draw: four cards of one shape mark those slots and weight rank 5.
			if(bFlag[i] == 4) {
				ClbUtil.memset(posCard, -1, 0, 5);
				
				for(j = 0; j < 5; j++) {
					if((cardTmp[j] / 13) == i) {
						posCard[j] = 1;
					}
				}

				this.possibilityValue[5] = ClbUtil.Rand_2(30, 50);
				ClbUtil.memcpy(posCard, 0, this.possibilityArr[5], 0, 5);
				break;
			}
		}
		
		for(i = 8; i >= 0; i--) {
			// 스트레이트 체크
			if(((pockCard >> i) & 0x1f) == 0x1f) {
				for(k = 0; k < 5; k++) {
					this.testCardIndexs[k] = k;
				}
				this.testCardCnt = 5;
					
				return 4;
			}
		}
		// A2345 스트레이트
		if((pockCard & 0x100f) == 0x100f) {
			for(k = 0; k < 5; k++) {
				this.testCardIndexs[k] = k;
			}
			this.testCardCnt = 5;
			return 4;
		}
		
		// 스트레이트 가능성
		for(i = 9; i >= 0; i--) {
			// Straight draw uses windows of four numbers, i to i+3 for i from 9 down to 0 (9
			// covers 9 to 12), so only four consecutive numbers count; e.g. numbers 5, 6, 7, 8 hit
			// the window at 5.
			ClbUtil.memset(bFlag, -1, 0, 5);
			ClbUtil.memset(posCard, -1, 0, 5);
			value = 0;
			
			for(j = 0; j < 5; j++) {
				k = cardTmp[j] % 13;
				if(!(k >= i && k < (i + 4))) continue;
				k -= i;
				if(bFlag[k] > 0) continue;
				
				bFlag[k] = 1;
				posCard[j] = 1;
				value++;
			}
			
			if(value >= 4) {
				this.possibilityValue[4] = ClbUtil.Rand_2(30, 50);
				ClbUtil.memcpy(posCard, 0, this.possibilityArr[4], 0, 5);
				break;
			}
		}
		
		for(i = 12; i >= 0; i--) {
			// 트리플 체크
			int k1 = 0;
			
			for(j = 0; j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					k1++;
				}
			}
			
			if(k1 == 3) {
				this.testCardCnt = GetJocboArrIndexMatchNumberTest(this.testCardIndexs, i, cardTmp);
				
				return 3;
			}
		}
		
		// Two pair reuses bFlag and posCard as slot lists for the first and second pair.
		k = 0;
		for(i = 12; i >= 0; i--) {
			// 투페어 체크
			int k1 = 0;
			
			for(j = 0; j < 4; j++) {
				if((pockCardArr[j] & (1 << i)) != 0) {
					k1++;
				}
			}
			
			if(k1 == 2) {
				if(k == 0) {
					// 첫번째 페어
					this.GetJocboArrIndexMatchNumberTest(bFlag, i, cardTmp);
				}
				else {
					this.GetJocboArrIndexMatchNumberTest(posCard, i, cardTmp);				
				}
				
				k++;
			}
			
			if(k == 2) {
				this.testCardIndexs[0] = bFlag[0];
				this.testCardIndexs[1] = bFlag[1];
				this.testCardIndexs[2] = posCard[0];
				this.testCardIndexs[3] = posCard[1];
				
				this.testCardCnt = 4;
				
				return 2;
			}
		}
		// j tracks the highest number met while scanning down, which by the time a pair is found
		// is the highest in the hand.
		j = -1;		// 가장 높은 숫자
		for(i = 12; i >= 0; i--) {
			// 원페어 체크
			int value_1 = 0;
			for(k = 0;  k < 4; k++) {
				if((pockCardArr[k] & (1 << i)) != 0) {
					value_1++;
					if(i > j) {
						j = i;
					}
				}
			}
			
			if(value_1 == 2) {
				this.testCardCnt = this.GetJocboArrIndexMatchNumberTest(this.testCardIndexs, i, cardTmp);
				
				// When the pair is not the top number and that number is 9 or more, the top card
				// may also be kept: Rand(100) must be below j*10 minus Rand_2(40, 80), e.g. 120
				// minus 40 to 80 for j = 12.
				if(i != j && j >= 9) {
					if(ClbUtil.Rand(100) < ((j * 10) - ClbUtil.Rand_2(40, 80))) {
						for(k = 0; k < 5; k++) {
							if(cardTmp[k] % 13 == j) {
								this.testCardIndexs[this.testCardCnt] = k;
								this.testCardCnt++;
								
								break;
							}
						}
					}
				}
				return 1;
			}
		}
		
		// 높은 카드 계산
		k = 0;
		// High card: walk numbers from the top and keep one card each while the roll passes; a
		// number of 7 or below, or a failed roll, ends the walk. The threshold drops 30 per card
		// kept, e.g. number 12 first needs Rand(100) below 120 - Rand_2(30, 60), and a following
		// 11 below 110 - Rand_2(30, 60) - 30.
		for(i = 12; i >= 0; i--) {
			// 끗발 체크
			int value_1 = 0;
			
			for(j = 0; j < 4; j++) {
				if ((pockCardArr[j] & (1 << i)) != 0) {
					value_1++;
				}
			}
			
			if (value_1 > 0) {
				if(i > 7) {
					if(ClbUtil.Rand(100) < ((i * 10) - ClbUtil.Rand_2(30, 60) - k * 30)) {
						for(j = 0; j < 5; j++) {
							if(cardTmp[j] % 13 == i) {
								this.testCardIndexs[this.testCardCnt] = j;
								this.testCardCnt++;
								
								k++;
								break;
							}
						}
					}
					else {
						break;
					}
				}
				else {
					break;
				}
			}
		}
		
		return 0;
	}
	
	// 체크되지 않은 카드를 숫자가 높은 순으로 정렬하여 인덱스를 추가한다.
	public int SetCardOrder(CheckResult pCheckResult) {
		// Appends to checkResult.cardIndexs, up to five in all, the slots whose checkBit is clear,
		// ordered by number high to low. The sort compares each unchecked slot with the next
		// unchecked one, skipping slots marked -1, and stops after a pass without swaps. E.g.
		// numbers 3, 10, 7, 10, 5 with both 10s already checked end as slots 2, 4, 0.
		int i, j;
		int value_1, value_2;
		int cnt;
		boolean bFlag;		// 버블 정렬 교환 플래그
		
		int[] cardValueArr = new int[5];
		int[] idxArr = new int[5];
		for(i = 0; i < 5; i++) {
			cardValueArr[i] = this.card[i].card;
			idxArr[i] = i;
			
			if((pCheckResult.checkBit & (1 << i)) != 0) {
				idxArr[i] = -1;
			}
		}
		
		bFlag = true;
		value_1 = value_2 = 0;
		
		// Thirteen passes bound the sort; five entries need at most four.
		for(i = 13; i != 0 && bFlag; i--) {
			bFlag = false;
			cnt = 0;
			
			for(j = 0; j < 5;) {
				if(idxArr[j] < 0) {
					j++;
					continue;
				}
				cnt++;
				
				if(cnt == 1) {
					value_1 = j;
				}
				else if(cnt == 2) {
					value_2 = j;
				}
				
				if(cnt == 2) {
					if((cardValueArr[value_1] % 13) < (cardValueArr[value_2] % 13)) {
						int temp = cardValueArr[value_1];
						cardValueArr[value_1] = cardValueArr[value_2];
						cardValueArr[value_2] = temp;
						
						temp = idxArr[value_1];
						idxArr[value_1] = idxArr[value_2];
						idxArr[value_2] = temp;
						bFlag = true;
					}
					
					cnt = 0;
					j--;
				}
				j++;
			}
		}
		
		for(i = 0; i < 5; i++) {
			if(idxArr[i] < 0) continue;
			
			if(pCheckResult.cardCnt < 5) {
				checkResult.cardIndexs[pCheckResult.cardCnt] = idxArr[i];
				pCheckResult.checkBit |= (1 << i);
				
				pCheckResult.cardCnt++;
			}
		}
		
		return pCheckResult.cardCnt;
	}
	
	/**
	 * 매칭-모양 카드의 인덱스(0~4)를 가져옵니다.
	 * @param
	 * arrIndex 인덱스 값 저장될 배열
	 * planClass 비교할 모양값(0~3)이어야 함
	 * @return Match Number
	*/
	public int GetArrIndexMatchShape(int[] arrIndex, int planClass) {
		// Lists slots of the given shape in slot order; arrIndex needs room for five.
		int cnt = 0;
		
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			if((this.card[i].card / 13) == planClass) {
				arrIndex[cnt] = i;
				cnt++;
			}
		}
		
		return cnt;
	}
	
	/**
	 * 일치 번호 카드의 인덱스(0~4)를 결과에 추가합니다.
	 * @param
	 * pCheckResult 인덱스 값이 추가될 결과
	 * checkNumber 비교할 숫자(0~12)여야 함
	 * @return 결과의 카드 수
	*/
	public int GetArrIndexMatchNumber(CheckResult pCheckResult, int checkNumber) {
		// Appends each slot of that number below curCardCnt and sets its checkBit, but only while
		// cardCnt is below cardIndexs.length - 1.
		for(int i = 0; i < this.curCardCnt; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			if((this.card[i].card % 13) == checkNumber) {
				if(pCheckResult.cardCnt < (pCheckResult.cardIndexs.length - 1)) {
					pCheckResult.cardIndexs[pCheckResult.cardCnt] = i;
					pCheckResult.checkBit |= (1 << i);
					
					pCheckResult.cardCnt++;
				}
			}
		}
		
		return pCheckResult.cardCnt;
	}
	
	/**
	 * 일치 번호 카드의 인덱스(0~4)를 가져옵니다.
	 * @param
	 * arrIndex 인덱스 값 저장될 배열
	 * checkNumber 비교할 숫자(0~12)여야 함
	 * @return Match Number
	*/
	public int GetJocboArrIndexMatchNumber(int arrIndex[], int checkNumber) {
		// Overwrites arrIndex from 0 with the matching slots; one number fills at most four, one
		// per shape.
		int cnt = 0;
		
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			if((this.card[i].card % 13) == checkNumber) {
				arrIndex[cnt] = i;
				cnt++;
			}
		}
		
		return cnt;
	}
	
	/**
	 * 주어진 카드 배열에서 일치 번호 카드의 인덱스(0~4)를 가져옵니다.
	 * @param
	 * arrIndex 인덱스 값 저장될 배열
	 * checkNumber 비교할 숫자(0~12)여야 함
	 * cardTmp 카드 번호 배열
	 * @return Match Number
	*/
	public int GetJocboArrIndexMatchNumberTest(int arrIndex[], int checkNumber, int[] cardTmp) {
		// Same as GetJocboArrIndexMatchNumber but over the cardTmp copy, with no empty-slot check.
		int cnt = 0;
		
		for(int i = 0; i < 5; i++) {
			if((cardTmp[i] % 13) == checkNumber) {
				arrIndex[cnt] = i;
				cnt++;
			}
		}
		
		return cnt;
	}
	
	/**
	 * 카드 번호로 카드 배열 인덱스(0~4)를 반환합니다.
	 * @param cardNum
	 * @return index matching
	 */
	public int GetIndexMatchCard(int cardNum) {
		// Keeps scanning after a hit, so the last matching slot is returned; -1 when none matches.
		int arr = -1;
		
		for(int i = 0; i < 5; i++) {
			if(this.card[i] == null) continue;
			if(this.card[i].card == 100) continue;
			
			if(this.card[i].card == cardNum) {
				arr = i;
			}
		}
		
		return arr;
	}
	
	public int GameOperation(int operationType, boolean resetFlag) { return 0; }
	
	public int GameOperationCheck(int operationType) { return 0; }
}
