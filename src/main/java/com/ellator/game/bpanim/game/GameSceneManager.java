/*
 * Runs a small side scene around an animal house: animals spawn, hop toward the house and either
 * get counted or burst into coins, while coin particles and timed banner effects animate on top.
 * Animal and coin positions are kept relative to an origin (the house draw position for animals,
 * worldY for coins), with y 0 as the ground and negative y above it. Animals live in a fixed pool
 * kept compact in [0, animalCnt) and sorted by draw_offset, so removal is swap-with-last followed
 * by a re-sort. Nested classes reach the scene through the global Applet.sceneControl rather than
 * their outer instance. LoadInitialize must run before any animal is made, and Init(x, y) before
 * any banner is added; after that, Update is called each frame before Paint.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.gostop.GameData;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbMath;
import com.ellator.game.bpanim.lib.ClbThreadSystem;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;
import com.ellator.game.bpanim.lib.stVector2;

public class GameSceneManager
{
	//상수
	public static final int	SCENE_HEIGHT	= 180;
	/**
	 * Capacity of the banner queue; AddSceneGos drops new entries once this many are live.
	 */
	public static final int	SCENE_GOS_MAX	= 10;
	/**
	 * Resting y of banner text; from tick 40 on, Paint raises it 2 px per tick from here.
	 */
	public static final int	SCENE_EFF_TXT_Y	= 90;

	/**
	 * Trigger kinds understood by MakeEventTrigger.
	 */
	public static final int	TRIGGER_ANIMAL_LANDING	= 0;
	public static final int	TRIGGER_HURRYUP			= 1;

	/**
	 * Held in packed form; only SetBigAnimalMakeCnt and GetBigAnimalMakeCnt should touch it.
	 */
	private int bigAnimalMakeCnt;
	public myImage				imgSceneBack;
	public int					sceneX;
	public int					sceneY;
	/**
	 * The house's draw_x/draw_y is the origin that every SceneAnimal position is measured from.
	 */
	public AnimalHouse			house = new AnimalHouse();

	public static int[] sceneEnemy_posX ={200,480,580,100};
	public static int[] ENEMY_MAXCNT ={3,2,1};
	public static int[] ENEMY_WHO_CNT ={4,1,2};

/////////////////////////////////////////////////////스테이지 관리
	public void Init(int local_startX, int local_startY)
	{
		// The house sits 100 px left of the screen centre plus sceneX and 20 px above sceneY, and
		// coins use sceneY - 30 as their world offset, added when drawing.
		this.sceneX = local_startX;
		this.sceneY = local_startY;

		house.Init(this.sceneX + Graph.lcd_cw - 100, this.sceneY - 20);
		coin.Init(this.sceneY - 30);

		// Runs after the house and coins are placed, and resets the animal counters and tallies.
		this.Init();

		// Restarting the big-animal count at 0 makes MakeAnimal's one-big-per-hundred ratio start
		// fresh.
		SetBigAnimalMakeCnt(0);
		sceneGosCnt = 0;
		// The banner slots are allocated only on the first call; later calls reuse them and reset
		// only the count.
		if (sceneGos == null)
		{
			sceneGos = new SceneGosRect[SCENE_GOS_MAX];
			for (int f = 0; f < SCENE_GOS_MAX; f++)
			{
				sceneGos[f] = new SceneGosRect();
			}
		}
	}


	/**
	 * Setting animalCnt to 0 discards every live animal, and hurryUp 0 restores the random resting
	 * behaviour; the big-animal counter is left alone here.
	 */
	public void Init()
	{
		animalEnter_tick = 0;
		animalCnt = 0;
		hurryUp = 0;
		animalMakeCnt = 0;
		ClbUtil.memset(strikeAnimals, 0, 0, strikeAnimals.length); // 게임시작시 초기화등
	}
		
	
	public void InitAnimalCnt()
	{
		//애니멀 카운트만 초기화
		ClbUtil.memset(strikeAnimals, 0, 0, strikeAnimals.length);
	}

	/**
	 * ChangeXY keeps the house's animation state, but coin.Init resets particleCount, so coins in
	 * flight are dropped on every move.
	 */
	public void ChangeSceneXY(int local_startX, int local_startY)
	{
		this.sceneX = local_startX;
		this.sceneY = local_startY;

		house.ChangeXY(this.sceneX + Graph.lcd_cw - 100, this.sceneY - 20);
		coin.Init(this.sceneY - 30);
	}

	/**
	 * Allocates both 100-slot pools once. spareAnimal is only scratch space for SortAnimals, and
	 * every MakeAnimal overload indexes animal[], so this must run first.
	 */
	public boolean LoadInitialize()
	{
		if (animal == null)
		{
			animal = new SceneAnimal[ANIMAL_MAXNUM];
			spareAnimal = new SceneAnimal[ANIMAL_MAXNUM];
			for (int i = 0; i < ANIMAL_MAXNUM; i++)
			{
				animal[i] = new SceneAnimal();
				spareAnimal[i] = new SceneAnimal();
			}
		}

		house.LoadResource();

		return true;
	}

	public boolean FreeInitialize()
	{
		house.FreeResource();
		return true;
	}

	/**
	 * Only releases a background image that is already held; nothing is loaded here.
	 */
	public boolean LoadResource(int screenWidth, int screenHeight)
	{
		if (this.imgSceneBack != null)
		{
			cons.SAFE_DELETE_IMAGE(this.imgSceneBack);
		}

		return true;
	}

	public boolean FreeResource()
	{
		// 이미지 지워주고
		cons.SAFE_DELETE_IMAGE(this.imgSceneBack);
		this.imgSceneBack = null;
		return true;
	}

	/**
	 * Swap-removal: the last live animal is copied over the index and the count shrinks. Unlike
	 * Update, this does not re-sort, so draw order may be off until the next sort.
	 */
	public void DeleteAnimalDirect(int index)
	{
		if (index < this.animalCnt)
		{
			this.animal[index].Copy(this.animal[this.animalCnt - 1]);
			this.animalCnt--;
		}
	}

	public void Update()
	{
		int removedCnt = 0;

		for (int i = 0; i < this.animalCnt; i++)
		{
			// SceneAnimal.Update returns 1 only when a STATE_END animal has finished and should
			// leave the pool.
			if (this.animal[i].Update() > 0)
			{
				// 끝난 애니멀은 마지막 애니멀로 덮어쓰고 다시 검사
				this.animal[i].Copy(this.animal[this.animalCnt - 1]);
				this.animalCnt--;
				// Steps back so the animal just moved into slot i is updated this same frame; e.g.
				// with 5 animals, if slot 1 finishes it receives slot 4, the count becomes 4, and
				// i is 1 again.
				i--;
				removedCnt++;
			}
		}

		// Swap-removal breaks the draw_offset order, so one sort after all removals restores it.
		if (removedCnt > 0)
		{
			SortAnimals();
		}

		coin.Update();

		if (sceneGosCnt > 0)
		{
			for (int f = 0; f < sceneGosCnt; f++)
			{
				sceneGos[f].tick++;

				// A banner expires once its tick passes 60, which matches the 60-tick timeline in
				// Paint.
				if (sceneGos[f].tick > 60)
				{
					sceneGosCnt--;
					// 만료된 항목은 뒤쪽 항목으로 덮어쓴다
					for (int g = f + 1; g <= sceneGosCnt; g++)
					{
						sceneGos[f].Copy(sceneGos[g]);
					}
					// Re-examines slot f, which now holds a later entry.
					f--;
				}
			}
		}
	}

	///////////////////////////////////////////바운드 애니멀 관리
	public void SetBigAnimalMakeCnt(int val){ bigAnimalMakeCnt = ClbUtil.PackValueCipher(Applet.testValue, val); }
	/**
	 * The counter is stored through ClbUtil.PackValueCipher with Applet.testValue and read back
	 * with the matching unpack call, so reads and writes must use the same key.
	 */
	public int GetBigAnimalMakeCnt(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue,bigAnimalMakeCnt); }
	/**
	 * Read, add, clamp at zero, write back; e.g. a count of 1 with _val -3 gives -2, which is
	 * clamped to 0.
	 */
	public void AddBigAnimalMakeCnt(int _val){ int nval = GetBigAnimalMakeCnt()+_val;if (nval < 0){nval = 0;}; SetBigAnimalMakeCnt(nval);  }

	/**
	 * One animal in the scene. Its position is relative to the house origin, and moveVector is in
	 * the scaled units of cons.FIX, turned into pixels by cons.UNFIX in Move.
	 */
	public class SceneAnimal
	{
		public static final int TYPE_NORMAL = 0;
		public static final int TYPE_BIG = 1;
		/**
		 * Packed the same way as bigAnimalMakeCnt. Copy moves this raw byte between slots
		 * unchanged, and GetType unpacks it.
		 */
		private byte type;

		public byte GetType(){ return ClbUtil.GetUnpackValueCipher(Applet.testValue, type);}
		public void SetType(byte _val){ type = ClbUtil.PackValueCipher(Applet.testValue, _val);}

		public static final int STATE_IDLE = 0;
		public static final int STATE_SLEEP = 1;
		public static final int STATE_SURPRISE = 2;
		public static final int STATE_ANGRY = 3;
		public static final int STATE_HAPPY = 4;
		public static final int STATE_LANDING = 5;
		public static final int STATE_MOVE = 6;
		public static final int STATE_HIJACKING = 7;
		public static final int STATE_BOUCE_BACK = 8;
		public static final int STATE_START = 9;
		public static final int STATE_END = 10;
		/**
		 * The ordering matters elsewhere: states below STATE_LANDING (idle to happy) count as
		 * resting in AnimalIndexNearestNormalState and MakeEventTrigger.
		 */
		public static final int STATE_MAXNUM = 11;

		public static final int JUMP_PREPARE	= 0;
		public static final int JUMP_FLY		= 1;
		/**
		 * Added to moveVector.y each airborne frame in scaled units; big animals get GRAVITY_FORCE
		 * + 2.
		 */
		public static final int GRAVITY_FORCE = 2;

		public static final int BIG_ANINAL_CNT = 10;
		public int kind;
		public stVector2 pos = new stVector2();
		public stVector2 beforePos = new stVector2();
		public stVector2 offset = new stVector2();
		public int state;
		/**
		 * Frames since the last ChangeState; Update sometimes rewinds it to 20 or 10 to shorten
		 * the wait before the next random roll.
		 */
		public int tick;
		/**
		 * Sums ClbThreadSystem.GetGapTime(0) since Set and is compared with storeTime only for big
		 * animals.
		 */
		public long stackTick;
		public long storeTime;
		/**
		 * Sub-phase used by STATE_MOVE: 0 is crouching until motionTick reaches 9, and 1 is
		 * airborne until landing.
		 */
		public int stateStep;
		public int motion;
		public int motionTick;

		/**
		 * Random vertical draw shift that is also the sort key, so a larger value is drawn later
		 * and appears in front.
		 */
		public int draw_offset;
		public int order;
		/**
		 * Set from animalMakeCnt at creation, so it identifies an animal across slot moves; the
		 * 5-argument Set leaves it 0.
		 */
		public int uid;
		public stVector2 moveVector = new stVector2();
		public stVector2 calcVec = new stVector2();

		/**
		 * Same as the 6-argument Set with order and uid 0.
		 */
		public void Set(int _type, int _kind, int _posx, int _posy, int _draw_offset)
		{
			Set(_type, _kind, _posx, _posy, _draw_offset, 0);
		}

		/**
		 * Reinitialises a pooled slot and starts it in STATE_START. Only big animals draw a
		 * lifetime between GameData.BIG_ANIMAL_TIME[0] and [1]; normal animals keep the slot's old
		 * storeTime, which only the big branch of Update reads.
		 */
		public void Set(int _type, int _kind, int _posx, int _posy, int _draw_offset, int _order)
		{
			SetType((byte)_type);
			this.kind = _kind;
			this.pos.x = _posx;
			this.pos.y = _posy;
			this.draw_offset = _draw_offset;
			this.order = _order;
			this.uid = _order;
			// beforePos starts equal to pos so the first Move does not see a jump from the slot's
			// previous occupant.
			this.beforePos.copy(this.pos);
			this.offset.init();
			stackTick = 0;

			if (_type == TYPE_BIG)
			{
				storeTime = ClbUtil.Rand_2((int)(GameData.BIG_ANIMAL_TIME[0]) , (int)(GameData.BIG_ANIMAL_TIME[1]));
			}
		
			moveVector.x = 0;
			// With no explicit velocity the animal starts falling straight down at gravity speed.
			moveVector.y = cons.FIX(GRAVITY_FORCE);

			ChangeState(STATE_START);
		}

		/**
		 * Always makes a normal animal, so animals scattered by a big animal's burst in
		 * MakeBombAnimal are never big.
		 */
		public void Set(int _kind, int _posx, int _posy, int _draw_offset, int _order, int _move_x, int _move_y)
		{
			Set(TYPE_NORMAL, _kind, _posx, _posy, _draw_offset,_order, _move_x, _move_y);
		}

		/**
		 * Like the 6-argument Set, but the caller's velocity, already in scaled units, replaces
		 * the default downward start.
		 */
		public void Set(int _type, int _kind, int _posx, int _posy, int _draw_offset, int _order,  int _move_x, int _move_y)
		{
			SetType((byte)_type);
			this.kind = _kind;
			this.pos.x = _posx;
			this.pos.y = _posy;
			this.draw_offset = _draw_offset;
			this.order = _order;
			this.uid = _order;
			this.beforePos.copy(this.pos);
			this.offset.init();
			stackTick = 0;

			if (_type == TYPE_BIG)
			{
				storeTime = ClbUtil.Rand_2((int)(GameData.BIG_ANIMAL_TIME[0]) , (int)(GameData.BIG_ANIMAL_TIME[1]));
			}
			moveVector.x = _move_x;
			moveVector.y = _move_y;

			ChangeState(STATE_START);
		}

		/**
		 * Resets tick and stateStep and picks the motion frame set. HIJACKING, BOUCE_BACK and
		 * START all reuse motion 2, and a normal END keeps its current motion.
		 */
		public void ChangeState(int state_idx)
		{
			this.state = state_idx;
			this.tick = 0;
			this.stateStep = 0;
			switch (state_idx)
			{
			case STATE_IDLE:
				{
					ChangeMotion(0);
				}
				break;
			case STATE_SLEEP:
				{
					ChangeMotion(1);
				}
				break;
			case STATE_SURPRISE:
				{
					ChangeMotion(2);
				}
				break;
			case STATE_ANGRY:
				{
					ChangeMotion(3);
				}
				break;
			case STATE_HAPPY:
				{
					ChangeMotion(4);
				}
				break;
			case STATE_LANDING:
				{
					ChangeMotion(5);
				}
				break;
			case STATE_MOVE:
				{
					ChangeMotion(6);
				}
				break;
			case STATE_HIJACKING:
				{
					ChangeMotion(2);
				}
				break;
			case STATE_BOUCE_BACK:
				{
					ChangeMotion(2);

					// Knock-back speed is random, and big animals are thrown harder and higher; a
					// negative y means upward.
					if(GetType() != TYPE_BIG)
					{
						this.moveVector.x = cons.FIX(ClbUtil.Rand_2(20,40));
						this.moveVector.y = -cons.FIX(ClbUtil.Rand_2(5,10));
					}
					else
					{
						this.moveVector.x = cons.FIX(ClbUtil.Rand_2(50,80));
						this.moveVector.y = -cons.FIX(ClbUtil.Rand_2(10,20));
					}

					// The speeds above point right, so an animal left of the house has its x speed
					// flipped; either way it is pushed away from the origin.
					if(this.pos.x < 0)
					{
						this.moveVector.x *=-1;
					}
				}
				break;
			case STATE_START:
				{
					ChangeMotion(2);
				}
				break;
			case STATE_END:
				{
					// A normal animal is tallied the moment it enters END, via AddAnimals, which
					// also plays house animation 1. A big animal only shows motion 3 here, and its
					// payout happens in Update's big END branch.
					if (GetType() != TYPE_BIG)
					{
						Applet.sceneControl.AddAnimals(this.kind, 1);
					}
					else
					{
						ChangeMotion(3);
					}
					// 게임스테이트에 애니먼트먹었음을 기록
				}
				break;
			}
		}

		public void ChangeMotion(int motion_idx)
		{
			this.motion = motion_idx;
			this.motionTick = 0;
		}

		public boolean CheckLanding()
		{
			// Ground is y 0; any non-negative y counts as landed.
			if (pos.y >= 0)
			{
				return true;
			}

			return false;
		}

		/**
		 * Advances one frame: moves by the velocity, checks arrival at the house, stops on the
		 * ground, and otherwise applies drag and gravity.
		 */
		public void Move()
		{
			// A zero velocity means the animal is resting, so the position and beforePos stay
			// unchanged.
			if (moveVector.x == 0 & moveVector.y == 0)
			{
				return;
			}

			// Kept so the next step can compare the position before and after this frame's move.
			beforePos.copy(pos);

			pos.x += cons.UNFIX(moveVector.x);
			pos.y += cons.UNFIX(moveVector.y);



			// Skipped once in END, because entering END again would reset tick so the animal never
			// finishes, and for normal animals would call AddAnimals a second time.
			if(this.state != STATE_END)
			{
				if (GetType() != TYPE_BIG)
				{
					// Within 30 px of the house origin a normal animal is collected. A big one
					// within 50 px is instead knocked back, and the house plays animation 2.
					if (ClbUtil.Distance2D(0, 0,pos.x,pos.y) < 30)
					{
						ChangeState(STATE_END);
					}
				}
				else
				{
					if (ClbUtil.Distance2D(0, 0,pos.x,pos.y) < 50)
					{
						ChangeState(STATE_BOUCE_BACK);
						Applet.sceneControl.house.ChangeAniIndex(2);					
					}
				}
			}



			// Landing clamps y to 0 and zeroes the velocity, so Move does nothing until Update
			// gives the animal a new jump; returning here skips drag and gravity.
			if (pos.y >= 0)
			{
				//바닥을 찍음
				pos.y = 0;

				moveVector.init();
				return;
			}

			if (GetType() != TYPE_BIG)
			{
				if (state == STATE_MOVE)
				{
					if (pos.y > 65 && beforePos.y < 65) //중간에서 부딪혔을때
					{
						for (int i = 0; i < Applet.sceneControl.animalCnt; i++)
						{
							if (Applet.sceneControl.animal[i].pos.y < 2)
							{
								//바닥이면
								if (cons.ABS(Applet.sceneControl.animal[i].pos.x - this.pos.x) < 15
										&& cons.ABS(Applet.sceneControl.animal[i].draw_offset - this.draw_offset) < 6) //부딪힘
								{
									this.motionTick = 0;
									this.stateStep = 0;
									motionTick = 9;

									if (Applet.sceneControl.animal[i].state == STATE_IDLE || Applet.sceneControl.animal[i].state == STATE_SLEEP
											|| Applet.sceneControl.animal[i].state == STATE_HAPPY)
									{
										int result = ClbUtil.Rand(100);

										if (result < 50)
										{
											Applet.sceneControl.animal[i].ChangeState(STATE_SURPRISE);
										}
										else
										{
											Applet.sceneControl.animal[i].ChangeState(STATE_ANGRY);
										}
									}
								}
							}
						}
					}
				}
				// Horizontal speed keeps 4/5 each airborne frame, with integer division toward
				// zero; e.g. 100 becomes 80 and then 64, while gravity adds cons.FIX(2).
				moveVector.x = (moveVector.x * 4 / 5);
				moveVector.y += cons.FIX(GRAVITY_FORCE);
			}

			else
			{
				if (state == STATE_MOVE)
				{
					if (pos.y > 10 && beforePos.y < 10) //중간에서 부딪혔을때
					{
						for (int i = 0; i < Applet.sceneControl.animalCnt; i++)
						{
							if (Applet.sceneControl.animal[i].pos.y < 2)
							{
								if (cons.ABS(Applet.sceneControl.animal[i].pos.x - this.pos.x) < 30
										&& cons.ABS(Applet.sceneControl.animal[i].draw_offset - this.draw_offset) < 6) //부딪힘
								{
									if (Applet.sceneControl.animal[i].state == STATE_IDLE || Applet.sceneControl.animal[i].state == STATE_SLEEP
											|| Applet.sceneControl.animal[i].state == STATE_HAPPY)
									{
										int result = ClbUtil.Rand(100);
										if (result < 50)
										{
											Applet.sceneControl.animal[i].ChangeState(STATE_SURPRISE);

										}
										else
										{
											Applet.sceneControl.animal[i].ChangeState(STATE_ANGRY);
										}

									}
								}
							}
						}
					}
				}
				// Big animals lose less speed (5/6) but fall faster (cons.FIX(4)), giving heavier
				// arcs.
				moveVector.x = (moveVector.x * 5 / 6);
				moveVector.y += cons.FIX(GRAVITY_FORCE + 2);
			}
		}

		/**
		 * Returns 1 when the animal should be removed and 0 otherwise. Most paths end with Move,
		 * but a finished END and a big animal whose lifetime ran out return before moving.
		 */
		public int Update()
		{
			tick++;
			motionTick++;
			stackTick += ClbThreadSystem.GetGapTime(0);

			if (GetType() != TYPE_BIG)
			{
				switch (this.state)
				{
				// After 20 frames, without hurry-up, tick goes back to 0 and a 30% roll splits
				// evenly into sleep or move, so roughly every 21 frames there is a 15% chance of
				// each. With hurry-up the animal leaves for the house at once.
				case STATE_IDLE:
					{
						//결정도모덜
						if (tick > 20) //
						{
							if (Applet.sceneControl.hurryUp == 0)
							{
								tick = 0;
								int result = ClbUtil.Rand(100);
								if (result < 30)
								{
									int switching = ClbUtil.Rand(100);
									if (switching < 50)
									{
										ChangeState(STATE_SLEEP);
									}
									else
									{
										ChangeState(STATE_MOVE);
									}
								}

							}
							else
							{
								ChangeState(STATE_MOVE);
							}
						}
					}
					break;
				// Sleep lasts at least 50 frames; rewinding tick to 20 means a failed 30% roll is
				// retried every 31 frames.
				case STATE_SLEEP:
					{
						if (tick > 50)
						{
							//결정
							if (Applet.sceneControl.hurryUp == 0)
							{
								tick = 20;
								int result = ClbUtil.Rand(100);
								if (result < 30)
								{
									int switching = ClbUtil.Rand(100);
									if (switching < 50)
									{
										ChangeState(STATE_IDLE);
									}
									else
									{
										ChangeState(STATE_MOVE);
									}
								}
							}
							else
							{
								ChangeState(STATE_MOVE);
							}
						}
					}
					break;
				// Rewinding to 20 after a 30-frame wait gives a retry every 11 frames with a 50%
				// chance to leave, split evenly between idle and move.
				case STATE_SURPRISE:
					{
						if (tick > 30)
						{
							//결정
							if (Applet.sceneControl.hurryUp == 0)
							{
								tick = 20;
								int result = ClbUtil.Rand(100);
								if (result < 50)
								{
									int switching = ClbUtil.Rand(100);
									if (switching < 50)
									{
										ChangeState(STATE_IDLE);
									}
									else
									{
										ChangeState(STATE_MOVE);
									}
								}
							}
							else
							{
								ChangeState(STATE_MOVE);
							}
						}
					}
					break;

				case STATE_ANGRY:
					{
						if (tick > 30)
						{
							//결정
							if (Applet.sceneControl.hurryUp == 0)
							{
								tick = 20;
								int result = ClbUtil.Rand(100);
								if (result < 50)
								{
									int switching = ClbUtil.Rand(100);
									if (switching < 50)
									{
										ChangeState(STATE_IDLE);
									}
									else
									{
										ChangeState(STATE_MOVE);
									}
								}
							}
							else
							{
								ChangeState(STATE_MOVE);
							}
						}
					}
					break;
				// Rewinding to 10 makes a failed roll wait 21 frames before the next try.
				case STATE_HAPPY:
					{
						// 결정 무슨 애니메이션 할래
						if (tick > 30)
						{
							//결정
							if (Applet.sceneControl.hurryUp == 0)
							{
								tick = 10;
								int result = ClbUtil.Rand(100);
								if (result < 50)
								{
									int switching = ClbUtil.Rand(100);
									if (switching < 50)
									{
										ChangeState(STATE_IDLE);
									}
									else
									{
										ChangeState(STATE_MOVE);
									}
								}

							}
							else
							{
								ChangeState(STATE_MOVE);
							}
						}
					}
					break;
				// After 10 frames a landed animal goes idle or starts moving with equal odds,
				// whatever the hurry-up flag says.
				case STATE_LANDING:
					{
						if (tick > 10)
						{
							//결정
							int result = ClbUtil.Rand(100);
							if (result < 50)
							{
								ChangeState(STATE_IDLE);
							}
							else
							{
								ChangeState(STATE_MOVE);
							}
						}
					}
					break;
				// The animal hops toward the house: crouch 9 motion frames, launch, land, and
				// repeat until Move's 30 px check ends it. Launch x is 5 toward the origin plus
				// pos.x over a random divisor; e.g. pos.x -200 with divisor 10 gives cons.FIX(5) -
				// cons.FIX(-20) = cons.FIX(25), and with Rand(5) giving 0, y is -cons.FIX(5 +
				// 200/50) = -cons.FIX(9).
				case STATE_MOVE:
					{
						if (stateStep == 1) //움직이는중
						{
							// Gives a grounded animal a small downward speed so Move runs and
							// settles it on the ground line again.
							if (moveVector.y == 0)
							{
								moveVector.y = cons.FIX(1);
							}

							// Landing restarts the crouch, so the next hop starts 9 motion frames
							// later.
							if (CheckLanding())
							{
								stateStep = 0;
								motionTick = 0;
							}
						}
						else if (stateStep == 0)
						{
							if (motionTick >= 9)
							{
								if (cons.ABS(pos.x) < 100)
								{
									moveVector.x = ((pos.x >= 0) ? -cons.FIX(5) : cons.FIX(5)) - cons.FIX(pos.x / ClbUtil.Rand_2(5, 20));
									moveVector.y = -cons.FIX(5) - cons.FIX(cons.ABS(pos.x) / (ClbUtil.Rand(5) + 50));
								}
								else
								{
									moveVector.x = ((pos.x >= 0) ? -cons.FIX(5) : cons.FIX(5)) - cons.FIX(pos.x / ClbUtil.Rand_2(10, 20));
									moveVector.y = -cons.FIX(5) - cons.FIX(cons.ABS(pos.x) / (ClbUtil.Rand(5) + 50));
								}
								stateStep = 1;
							}
						}
					}
					break;
				// A hijacked animal waits 50 frames and then resumes hopping.
				case STATE_HIJACKING:
					{
						if (tick > 50)
						{
							ChangeState(STATE_MOVE);
						}
					}
					break;
				case STATE_BOUCE_BACK:
					{
						if (CheckLanding())
						{
							ChangeState(STATE_MOVE);
						}
					}
					break;
				// The first touch of the ground fires the landing trigger, which makes sleeping or
				// happy animals within 200 px angry, and plays sound 10 when scene sound is on.
				case STATE_START:
					{
						if (CheckLanding())
						{
							ChangeState(STATE_LANDING);

							//일정 확률로 떨어지면서 다른애니메이션의 행동을 결정한다
							Applet.sceneControl.MakeEventTrigger(this.pos.x, this.pos.y, TRIGGER_ANIMAL_LANDING, 0, GetType());
							
							if(CharacterManager.defaultHeroData.sceneSound == 1)
							Sound.SetEf(10); 

						}
						else
						{
							// An animal spawned with zero velocity would hang in the air, so it
							// gets a small random hop of x from Rand(6) - 3 and an upward kick of
							// 5 to 10.
							if (moveVector.x == 0 && moveVector.y == 0)
							{
								//기본 움직임
								moveVector.x += cons.FIX(ClbUtil.Rand(6) - 3);
								moveVector.y -= cons.FIX(ClbUtil.Rand_2(5, 10));
							}
						}

					}
					break;
				case STATE_END:
					{
						// Five frames after collection, while Paint fades it out, one coin is
						// credited and the animal is removed.
						if (tick > 5)
						{
							GameMain.AddCoinAdd(1);
							return 1;
						}
					}
					break;
				}
			}
			else
			{
				switch (this.state)
				{
				// For big animals the lifetime check comes first. Otherwise tick resets every
				// frame and a 40% roll per frame decides when to move; hurry-up ends them at once.
				case STATE_IDLE:
				case STATE_SLEEP:
					{

						if (stackTick > storeTime)
						{
							ChangeState(STATE_END);
							return 0;
						}
						//결정도모덜
						if (Applet.sceneControl.hurryUp == 0)
						{
							tick = 0;
							int result = ClbUtil.Rand(100);
							if (result < 40)
							{
								ChangeState(STATE_MOVE);
							}
						}
						else
						{
							ChangeState(STATE_END);
						}
					}
					break;
				case STATE_SURPRISE:
				case STATE_ANGRY:
				case STATE_HAPPY:
					{
						// Same lifetime check; after 30 frames the animal goes idle or moves with
						// equal odds, or ends under hurry-up.
						if (stackTick > storeTime)
						{
							ChangeState(STATE_END);
							return 0;
						}

						if (tick > 30)
						{
							//결정
							if (Applet.sceneControl.hurryUp == 0)
							{
								tick = 20;
								int result = ClbUtil.Rand(100);
								if (result < 50)
								{
									ChangeState(STATE_IDLE);
								}
								else
								{
									ChangeState(STATE_MOVE);
								}
							}
							else
							{
								ChangeState(STATE_END);
							}
						}
					}
					break;

				case STATE_LANDING:
					{
						if (tick > 10)
						{
							//결정
							int result = ClbUtil.Rand(100);
							if (result < 50)
							{
								ChangeState(STATE_IDLE);
							}
							else
							{
								ChangeState(STATE_MOVE);
							}

						}
					}
					break;
				// Big hops aim straight at the origin in proportion to the distance. E.g. pos.x
				// -120 with divisor 8 gives x cons.FIX(15), and with Rand(4) giving 0, y is
				// -cons.FIX(120/10) = -cons.FIX(12). Each landing has a 20% chance to stop and
				// idle.
				case STATE_MOVE:
					{
						if (stateStep == 1) //움직이는중
						{
							if (CheckLanding())
							{
								int prob = ClbUtil.Rand(100);
								if (prob < 20)
								{
									ChangeState(STATE_IDLE);
								}
								else
								{
									stateStep = 0;
									motionTick = 0;
								}
								
								if(CharacterManager.defaultHeroData.sceneSound == 1)
								Sound.SetEf(70);
							}
						}
						else if (stateStep == 0)
						{
							if (motionTick >= 9)
							{
								if (cons.ABS(pos.x) < 100)
								{
									moveVector.x = (-cons.FIX(pos.x / ClbUtil.Rand_2(4, 8)));
									moveVector.y = (-cons.FIX(cons.ABS(pos.x) / (ClbUtil.Rand(4) + 10)));
								}
								else
								{
									moveVector.x = (-cons.FIX(pos.x / ClbUtil.Rand_2(6, 10)));
									moveVector.y = (-cons.FIX(cons.ABS(pos.x) / (ClbUtil.Rand(4) + 10)));
								}
								stateStep = 1;
							}
						}
					}
					break;
				case STATE_HIJACKING:
					{
						if (tick > 50)
						{
							ChangeState(STATE_MOVE);
						}
					}
					break;
				case STATE_BOUCE_BACK:
					{
						// Landing after a knock-back: 30% angry, 70% × 60% = 42% surprised, and
						// the remaining 28% hops again.
						if (CheckLanding())
						{
							if (ClbUtil.Rand(100) < 30)
							{
								ChangeState(STATE_ANGRY);
							}
							else
							{
								if (ClbUtil.Rand(100) < 60)
								{
									ChangeState(STATE_SURPRISE);
								}
								else
								{
									ChangeState(STATE_MOVE);
								}
							}
							if(CharacterManager.defaultHeroData.sceneSound == 1)
							Sound.SetEf(70);
						}
					}
					break;
				case STATE_START:
					{
						// On the first frame only the launch sound plays, so the landing test
						// starts on frame 2.
						if (tick == 1)
						{
							//날라온다
							if(CharacterManager.defaultHeroData.sceneSound == 1)
							Sound.SetEf(20);
						}
						else
						{
							if (CheckLanding())
							{
								ChangeState(STATE_LANDING);
								//일정 확률로 떨어지면서 다른애니메이션의 행동을 결정한다 이벤트트리거를 여기서 호출
								Applet.sceneControl.MakeEventTrigger(this.pos.x, this.pos.y, TRIGGER_ANIMAL_LANDING, 0, GetType());
								
								if(CharacterManager.defaultHeroData.sceneSound == 1)
								Sound.SetEf(70);
								
							}
							else
							{
								if (moveVector.x == 0 && moveVector.y == 0)
								{
									//기본 움직임
									moveVector.x += cons.FIX(ClbUtil.Rand(6) - 3);
									moveVector.y -= cons.FIX(ClbUtil.Rand_2(5, 10));
								}
							}
						}
					}
					break;
				case STATE_END:
					{
						// The burst runs on a timeline: animal sound at tick 1, effect 15 and
						// sound 15 at tick 5 at house-relative screen coordinates, then after tick
						// 15 coins and extra normal animals spawn and the big animal is removed.
						// The coin y is left in the coin layer's frame, which adds worldY when
						// drawing.
						if (tick == 1)
						{     	
							Applet.MakeAnimalSnd(this.kind);
						}
						else if (tick == 5)
						{
							Applet.AddEffectList(15, this.pos.x + Applet.sceneControl.house.draw_x, this.pos.y + Applet.sceneControl.house.draw_y + 10, 0, 0, 4);
							if(CharacterManager.defaultHeroData.sceneSound == 1)
							Sound.SetEf(15);
						}
						else if (tick > 15)
						{
							//코인등장
							Applet.sceneControl.coin.CoinBombGenerate(this.pos.x + Applet.sceneControl.house.draw_x, this.pos.y, GameData.GetBigAnimalCoinEnd(), 1);
							Applet.sceneControl.MakeBombAnimal(kind, this.pos.x, this.pos.y, GameData.GetBigAnimalPetEnd());

							return 1;
						}
					}
					break;
				}
			}

			// 여기서 이동 체크
			Move();

			return 0;
		}

		/**
		 * Used by swap-removal and sorting, so any new field must be copied here or it is lost
		 * when an animal changes slot.
		 */
		public void Copy(SceneAnimal target)
		{
			this.type = target.type;
			this.kind = target.kind;
			this.state = target.state;
			this.tick = target.tick;
			this.stackTick = target.stackTick;
			this.storeTime = target.storeTime;
			this.stateStep = target.stateStep;
			this.motion = target.motion;
			this.motionTick = target.motionTick;
			this.order = target.order;
			this.uid = target.uid;
			this.draw_offset = target.draw_offset;

			this.pos.copy(target.pos);
			this.beforePos.copy(target.beforePos);
			this.offset.copy(target.offset);
			this.moveVector.copy(target.moveVector);
			this.calcVec.copy(target.calcVec);
		}

		public void Init()
		{

		}
	}

	/**
	 * Pool size shared by animal and spareAnimal.
	 */
	public static final int	ANIMAL_MAXNUM	= 100;

	/**
	 * Collected normal animals per kind (7 kinds); AddAnimals ignores kinds outside 0..6, and
	 * Paint shows the total on the house sign.
	 */
	public int[]			strikeAnimals	= new int[7];

	/**
	 * Live animals occupy [0, animalCnt), sorted by draw_offset so Paint draws back to front and
	 * click tests run front to back.
	 */
	public SceneAnimal[] animal = null;
	public SceneAnimal[] spareAnimal = null;
	public int animalCnt;
	/**
	 * Count of animals made since Init; it supplies each uid and drives the big-animal ratio.
	 */
	public int animalMakeCnt;

	public byte animalEnter_tick;

	public stVector2 enterVec = new stVector2();
	public stVector2 calcVec = new stVector2();
	public SceneAnimal tempAnimal = new SceneAnimal();

	/**
	 * 0 in normal play; TRIGGER_HURRYUP sets it to 1, which sends normal animals to the house and
	 * ends big ones. Only Init clears it.
	 */
	public byte hurryUp;

	public class AnimalHouse
	{
		public int state;
		public int tick;
		public int draw_x, draw_y;
		public int offset_x, offset_y;
		public AniContainer aniHouse;
		public byte ani_index;

		public void Init(int posx, int posy)
		{
			draw_x = posx;
			draw_y = posy;
			offset_x = 0;
			offset_y = 0;

			ChangeState(0);
		}

		public void ChangeXY(int posx, int posy)
		{
			draw_x = posx;
			draw_y = posy;
		}

		public void ChangeState(int _state_index)
		{
			this.state = _state_index;
			this.tick = 0;
		}

		/**
		 * Restarts the house animation at the given wrap index and plays sound 47. It does nothing
		 * before LoadResource; index 1 follows a collection and index 2 a big-animal bump.
		 */
		public void ChangeAniIndex(int index)
		{
			if (aniHouse == null)
				return;

			this.ani_index = (byte)index;
			this.aniHouse.curWrapIndex = this.ani_index;
			this.aniHouse.tick = 0;
			
			if(CharacterManager.defaultHeroData.sceneSound == 1)
			Sound.SetEf(47);
		}

		/**
		 * Creates the animation container once; later calls keep the existing one.
		 */
		public boolean LoadResource()
		{
			if (this.aniHouse == null)
			{
				// 애니메이션 로딩
				this.aniHouse = ClbLoader.CreateAniContainer(10600);
			}

			return true;
		}

		public boolean FreeResource()
		{
			cons.SAFE_DELETE_ANICONTAINER(aniHouse);

			aniHouse = null;
			return true;
		}

		public void Paint(int local_yPadding)
		{
			// Advances the animation before drawing, so each Paint call is one animation step;
			// aniHouse must already be loaded.
			AniContainer.Update(aniHouse);

			KeyAniManager.Paint_OP_Container_Ani(this.aniHouse, this.aniHouse.tick, this.draw_x + this.offset_x, this.draw_y + this.offset_y + local_yPadding, 0, 100, 100, 0, 0, 0, 0,0xff000000);
		}
	}

	/**
	 * True while animalCnt is at most 98, leaving at least two free slots.
	 */
	public boolean CheckMakeAnimal()
	{
		if (this.animalCnt < ANIMAL_MAXNUM - 1)
		{
			return true;
		}
		else return false;
	}

	/**
	 * How many of the wanted animals fit: all of them if fewer than the free slots, otherwise free
	 * slots minus one, and -1 when the pool is full. E.g. with 95 live animals, asking for 3 gives
	 * 3 and asking for 8 gives 4.
	 */
	public int CheckMakeAnimal(int wantMakeAnimalCnt)
	{
		if (this.animalCnt < ANIMAL_MAXNUM)
		{
			int maxTurn = ANIMAL_MAXNUM - this.animalCnt;

			if (wantMakeAnimalCnt < maxTurn)
				return wantMakeAnimalCnt;
			else
				return maxTurn - 1;

		}
		else return -1;
	}

	/**
	 * Each animal goes through MakeAnimal(which), so the big-animal ratio applies to every one.
	 */
	public void MakeAnimals(int which,int count)
	{
		for (int i = 0; i < count; i++)
		{
			MakeAnimal(which);
		}
	}

	public void MakeBigAnimal()
	{
		// The kind is drawn from the 7 kinds that strikeAnimals and Paint accept.
		MakeAnimal(SceneAnimal.TYPE_BIG, ClbUtil.Rand(7));
	}

	public void MakeBigAnimals(int num, int count)
	{
		for (int i = 0; i < count; i++)
		{
			MakeAnimal(SceneAnimal.TYPE_BIG, num);
		}
	}

	public void MakeAnimal(int which)
	{
		// One big animal per hundred made: while animalMakeCnt is 0 to 99 the quotient is 0, so
		// all are normal; at 100 the quotient 1 exceeds the big count 0, so one big animal is made
		// and the count becomes 1, and the next comes at 200.
		if (GetBigAnimalMakeCnt() < 0 || GetBigAnimalMakeCnt() < this.animalMakeCnt / 100)
		{
			MakeAnimal(SceneAnimal.TYPE_BIG, which);

			AddBigAnimalMakeCnt(1);
		}
		else
		{
			MakeAnimal(SceneAnimal.TYPE_NORMAL, which);
		}
	}
	
	public void MakeAnimal(int type, int which)
	{
		// A full pool silently makes nothing.
		if (this.animalCnt >= ANIMAL_MAXNUM)
		{
			return;
		}

		// 70% of spawns start just above the ground beyond the left edge and are thrown right and
		// up. The rest drop from high above at a random x between the screen centre and the left
		// side, using the default downward start.
		if (ClbUtil.Rand(100) < 70) //바닥에서 출발
		{
			int startx = -Graph.lcd_w - ClbUtil.Rand_2(0, 30) + 30;
			int starty = -10 - ClbUtil.Rand(20);

			this.animal[this.animalCnt].Set(type, which, startx, starty,
					ClbUtil.Rand(12) - 8, this.animalMakeCnt);

			this.animal[this.animalCnt].moveVector.x = cons.FIX(ClbUtil.Rand_2(30, 60));
			this.animal[this.animalCnt].moveVector.y = -cons.FIX(ClbUtil.Rand_2(8, 16));
		}
		else //집에서 출발
		{
			int startx = -ClbUtil.Rand_2(Graph.lcd_cw,Graph.lcd_w - 50) + 30;
			int starty = -this.sceneY - 10 - ClbUtil.Rand(20);
			this.animal[this.animalCnt].Set(type, which, startx, starty,
					ClbUtil.Rand(12) - 8, this.animalMakeCnt);
		}

		this.animalCnt++;
		this.animalMakeCnt++;

		// A new animal is appended at the end, so re-sorting puts it at its depth.
		SortAnimals();
	}

	/**
	 * Makes a normal animal at a given house-relative point with a velocity already in scaled
	 * units.
	 */
	public void MakeAnimal(int which, int x, int y, int move_x, int move_y)
	{
		if (this.animalCnt >= ANIMAL_MAXNUM)
		{
			return;
		}

		this.animal[this.animalCnt].Set(which, x, y,
				ClbUtil.Rand(12) - 8, this.animalMakeCnt, move_x, move_y);
		this.animalCnt++;
		this.animalMakeCnt++;

		SortAnimals();
	}

	/**
	 * Scatters up to num normal animals around the point, each lifted 15 to 30 px with a random
	 * throw. This does not call SortAnimals; the order is restored at the next spawn or removal in
	 * Update.
	 */
	public void MakeBombAnimal(int which, int x, int y, int num)
	{
		for (int i = 0; i < num; i++)
		{
			if (this.animalCnt >= ANIMAL_MAXNUM)
			{
				break;
			}
			this.animal[this.animalCnt].Set(which, x + ClbUtil.Rand(20) - 10, y - ClbUtil.Rand_2(15, 30), ClbUtil.Rand(12) - 8, this.animalMakeCnt,cons.FIX(ClbUtil.Rand(60) - 30), -cons.FIX(ClbUtil.Rand_2(15, 30)));
			this.animalCnt++;
			this.animalMakeCnt++;
		}
		SceneShake();
	}
	public void SceneShake()
	{

	}

	/**
	 * Snapshots every live animal into spareAnimal, sorts the draw offsets while carrying the slot
	 * indices, then copies back only the slots whose source changed.
	 */
	public void SortAnimals()
	{
		if (animalCnt < 2)
			return;

		int[] offset = new int[animalCnt];
		int[] spareOrder = new int[animalCnt];
		int[] temp = new int[animalCnt];

		for (int i = 0; i < animalCnt; i++)
		{
			spareOrder[i] = i;
			temp[i] = offset[i] = animal[i].draw_offset;

			spareAnimal[i].Copy(animal[i]);
		}
		ClbUtil.SimpleSortFSAndIndex(offset, spareOrder, 0, animalCnt);
		for (int i = 0; i < animalCnt; i++)
		{
			if (i != spareOrder[i])
			{
				animal[i].Copy(spareAnimal[spareOrder[i]]);				
			}
		}
	}

	/**
	 * Tallies a collected animal and plays house animation 1; out-of-range kinds are ignored
	 * without an animation.
	 */
	public void AddAnimals(int _kind, int _cnt)
	{
		if (_kind < 0 || _kind >= 7)
			return;

		strikeAnimals[_kind] += _cnt;

		house.ChangeAniIndex(1);	
	}

	public int GetCntStrikeAnimalTotal()
	{
		int cnt = 0;
		for (int i = 0; i < 7; i++)
		{
			cnt += strikeAnimals[i];
		}
		return cnt;
	}

	public int GetAnimalSameState(int which_state)
	{
		int state_cnt = 0;

		for (int i = 0; i < this.animalCnt; i++)
		{
			if (this.animal[i].state == which_state)
			{
				state_cnt++;
			}
		}

		return state_cnt;
	}

	/**
	 * Counts animals in the state that entered it fewer than which_tick frames ago, since tick
	 * restarts on ChangeState.
	 */
	public int GetAnimalSameState(int which_state, int which_tick)
	{
		int state_cnt = 0;

		for (int i = 0; i < this.animalCnt; i++)
		{
			if (this.animal[i].state == which_state && this.animal[i].tick < which_tick)
			{
				state_cnt++;
			}
		}

		return state_cnt;
	}

	/**
	 * Nearest by x distance only. Starting at 1000 means animals 1000 px or more away are never
	 * chosen; it returns -1 when none qualify, and on ties the lower index wins.
	 */
	public int AnimalIndexNearest(int src_posx)
	{
		int diff = 1000;
		int dest_index = -1;

		for (int i = 0; i < this.animalCnt; i++)
		{
			int temp = cons.ABS(src_posx - this.animal[i].pos.x);

			if (temp < diff)
			{
				dest_index = i;
				diff = temp;
			}
		}

		return dest_index;
	}

	/**
	 * Same search limited to resting states (idle, sleep, surprise, angry, happy).
	 */
	public int AnimalIndexNearestNormalState(int src_posx)
	{
		int diff = 1000;
		int dest_index = -1;

		for (int i = 0; i < this.animalCnt; i++)
		{
			if (this.animal[i].state < SceneAnimal.STATE_LANDING)
			{
				int temp = cons.ABS(src_posx - this.animal[i].pos.x);

				if (temp < diff)
				{
					dest_index = i;
					diff = temp;
				}
			}
		}

		return dest_index;
	}

	public int AnimalIndexNearestInRange(int src_posx, int length)
	{
		int ret_index = AnimalIndexNearest(src_posx);

		if (ret_index < 0)
		{
			return ret_index;
		}

		// A distance exactly equal to length still counts as in range.
		if (cons.ABS(src_posx - this.animal[ret_index].pos.x) > length)
		{
			return -1;
		}

		return ret_index;	
	}

	public int AnimalIndexNearestInRangeNormalState(int src_posx, int length)
	{
		int ret_index = AnimalIndexNearestNormalState(src_posx);

		if (ret_index < 0)
		{
			return ret_index;
		}

		if (cons.ABS(src_posx - this.animal[ret_index].pos.x) > length)
		{
			return -1;
		}

		return ret_index;	
	}


	/**
	 * Slot indices change on every swap-removal and sort, so callers holding an animal should look
	 * it up by uid each frame; -1 means it is gone.
	 */
	public int GetAnimalIndexByUid(int uid)
	{
		for (int i = 0; i < this.animalCnt; i++)
		{
			if (this.animal[i].uid == uid)
			{
				return i;
			}
		}
		return -1;
	}

	public void MakeEventTrigger(int posx, int posy, int trigger_kind, int add_param, int target_type)
	{
		switch (trigger_kind)
		{
		// The landed animal is in STATE_LANDING itself, so it is not affected. A normal landing
		// angers sleeping or happy animals within 200 px in x; a big landing angers them
		// everywhere.
		case TRIGGER_ANIMAL_LANDING:
			{
				if (target_type != SceneAnimal.TYPE_BIG)
				{
					for (int f = 0; f < this.animalCnt; f++)
					{
						if (cons.ABS(posx - this.animal[f].pos.x) < 200)
						{
							if (animal[f].state == SceneAnimal.STATE_SLEEP || animal[f].state == SceneAnimal.STATE_HAPPY)
							{
								this.animal[f].ChangeState(SceneAnimal.STATE_ANGRY);
							}
						}
					}
				}
				else
				{
					for (int f = 0; f < this.animalCnt; f++)
					{
						if (animal[f].state == SceneAnimal.STATE_SLEEP || animal[f].state == SceneAnimal.STATE_HAPPY)
						{
							this.animal[f].ChangeState(SceneAnimal.STATE_ANGRY);
						}
					}
				}
			}
			break;

		// Hurry-up wakes sleepers into surprise (which then moves them once its 30 frames pass)
		// and sends other resting normal animals straight to MOVE. Every big animal not already
		// ending is ended, so it bursts into coins.
		case TRIGGER_HURRYUP:
			{
				hurryUp = 1;
				for (int f = 0; f < this.animalCnt; f++)
				{
					if (!(this.animal[f].GetType() == SceneAnimal.TYPE_BIG))
					{
						if (this.animal[f].state != SceneAnimal.STATE_MOVE && this.animal[f].state != SceneAnimal.STATE_END)
						{
							if (this.animal[f].state == SceneAnimal.STATE_SLEEP)
							{
								this.animal[f].ChangeState(SceneAnimal.STATE_SURPRISE);
							}
							else
							{
								this.animal[f].ChangeState(SceneAnimal.STATE_MOVE);
							}
						}
					}
					else
					{
						if (this.animal[f].state != SceneAnimal.STATE_END)
						{
							this.animal[f].ChangeState(SceneAnimal.STATE_END);
						}
					}
				}

			}
			break;


		}

	}

	/**
	 * The coin-pool counterpart of CheckMakeAnimal, with the same result rules.
	 */
	public int CheckMakeCoin(int wantMakeCoinCnt)
	{
		int particleCount = Applet.sceneControl.coin.particleCount;

		if (particleCount < SceneCoin.PARTICLE_MAXNUM)
		{
			int maxTurn = SceneCoin.PARTICLE_MAXNUM - particleCount;

			if (wantMakeCoinCnt < maxTurn)
				return wantMakeCoinCnt;
			else
				return maxTurn - 1;
		}
		else return -1;
	}

	/**
	 * Same as CoinGenerateRange(_cnt): coins scattered around (0, -30).
	 */
	public void CoinGenerate(int _cnt)
	{
		CoinGenerateRange(0, -30, _cnt);
	}

	/**
	 * Each iteration adds one rolling coin with right speed 10 to 15, upward speed 5 to 30 and
	 * value 1; the 7-argument CoinBombGenerate always makes COIN_TYPE_HORZ.
	 */
	public void CoinGenerate(int _x, int _y, int _cnt)
	{
		for (int f = 0; f < _cnt; f++)
		{
			Applet.sceneControl.coin.CoinBombGenerate(_x, _y, ClbUtil.Rand_2(10, 15), -ClbUtil.Rand_2(5, 30), 1, 0, 0);
		}
	}

	public void CoinGenerateRange(int _cnt)
	{
		CoinGenerateRange(0, -30, _cnt);
	}

	public void CoinGenerateRange(int _x, int _y, int _cnt)
	{
		for (int f = 0; f < _cnt; f++)
		{
			// Like CoinGenerate, but each coin starts at a random spot in a 40 by 40 box centred
			// on the point.
			Applet.sceneControl.coin.CoinBombGenerate(ClbUtil.Rand(40) + _x - 20, ClbUtil.Rand(40) + _y - 20,
					ClbUtil.Rand_2(10, 15), -ClbUtil.Rand_2(5, 30), 1, 0, 0);
		}
	}

	/**
	 * The touch is turned into house-relative coordinates and tested from the front-most animal
	 * back. Only idle, sleep, surprise, angry, happy and moving animals can be picked, using a 50
	 * by 60 box around pos without draw_offset.
	 */
	public int CheckAnimalIndexByClick(int touchX, int touchY)
	{
		int localX = touchX - house.draw_x;
		int localY = touchY - house.draw_y;

		// 위에 그려진 애니멀부터 검사
		for (int i = this.animalCnt - 1; i >= 0; i--)
		{
			SceneAnimal target = this.animal[i];

			if (target.state < SceneAnimal.STATE_HIJACKING && target.state != SceneAnimal.STATE_LANDING
					&& ClbUtil.CollisionRectPoint(target.pos.x, target.pos.y, 50, 60, localX, localY, 1, 2))
			{
				return i;
			}
		}
		return -1;
	}

	// 코인관련 부분 ///////////////////////////////////////////////////////////////////////////////////////	

	public SceneCoin coin = new SceneCoin();

	/**
	 * Coin particle pool kept compact in [0, particleCount), with removal by copying the last
	 * particle over the gone one.
	 */
	public class SceneCoin
	{
		public static final int	PARTICLE_MAXNUM	= 100;

		public static final int COIN_TYPE_HIT = 0; // 터치할때 오른쪽으로 던저버렸을때 일정시간뒤 사라지는거
		public static final int COIN_TYPE_HORZ = 1; // 바닥에서 굴러가끄
		public static final int COIN_TYPE_DISAPPEAR = 2; // 일정시간뒤 사라지는거

		public SceneCoin_Part[] particles = new SceneCoin_Part[PARTICLE_MAXNUM];
		public int particleCount;

		/**
		 * Vertical offset added to particle y when drawing and when handing a coin to a fly-away
		 * effect.
		 */
		public int worldY;

		public SceneCoin()
		{
			for (int i = 0; i < PARTICLE_MAXNUM; i++)
			{
				particles[i] = new SceneCoin_Part();
			}
			particleCount = 0;
		}
		public void Init(int _worldY)
		{
			particleCount = 0;
			worldY = _worldY;
		}

		public void CoinGenerateByAttack(int _x, int _y, int _cnt, int _val)
		{
			CoinGenerateByAttack(_x, _y, _cnt, _val, 0, 0);
		}

		/**
		 * Mode 1 throws left, 3 throws right and 0 sprays upward; any other mode still uses up
		 * iterations but adds nothing. Unlike the drop and bomb helpers, this one may fill all 100
		 * slots, and it keeps the caller's _type, which defaults to COIN_TYPE_HIT.
		 */
		public void CoinGenerateByAttack(int _x, int _y, int _cnt, int _val, int _mode, int _type)
		{

			int ax, ay;

			for (int f = 0; f < _cnt; f++)
			{
				if (particleCount >= PARTICLE_MAXNUM)
				{
					break;
				}

				if (_mode == 1)
				{
					ax = -10 - ClbUtil.Rand(50);
					ay = -ClbUtil.Rand(20) + 5;
				}
				else if (_mode == 3)
				{
					ax = ClbUtil.Rand(50) + 10;
					ay = -ClbUtil.Rand(20) + 5;
				}
				else if (_mode == 0)
				{
					ax = ClbUtil.Rand(30) - 15;
					ay = -ClbUtil.Rand_2(10, 30);
				}
				else
				{
					continue;
				}

				particles[particleCount++].Set(_x, _y, ax, ay, _val, 0, 0, _type);
			}
		}

		/**
		 * The arguments shift across the overloads: _val becomes the coin count and _state becomes
		 * each coin's value, spread over a 60 by 30 box.
		 */
		public void CoinDropGenerate(int _x, int _y, int _val, int _state)
		{
			CoinDropGenerate(_x, _y, 60, 30, _val, _state);
		}

		public void CoinDropGenerate(int _x, int _y, int _radius_x, int _radius_y, int _cnt, int _type)
		{
			for (int f = 0; f < _cnt; f++)
			{
				CoinDropGenerate(ClbUtil.Rand(_radius_x) + _x - (_radius_x >> 1),
						ClbUtil.Rand(_radius_y) + _y - (_radius_y >> 1),
						ClbUtil.Rand(4) - 2, 0, _type, 0, 0);
			}
		}

		/**
		 * Stops at 99 particles. _state and _type land in param and param2, and the particle type
		 * is always COIN_TYPE_HORZ.
		 */
		public void CoinDropGenerate(int _x, int _y, int _ax, int _ay, int _val, int _state, int _type)
		{
			if (particleCount >= PARTICLE_MAXNUM - 1)
			{
				return;
			}

			particles[particleCount++].Set(_x, _y, _ax, _ay, _val, _state, _type, 1);
		}

		public void CoinBombGenerate(int _x, int _y, int _cnt, int _val)
		{
			CoinBombGenerate(_x, _y, 40, 20, _cnt, _val);
		}

		/**
		 * Spreads the coins over the radius box and throws each up 15 to 30 with a sideways speed
		 * from Rand(20) - 10; _type becomes each coin's value.
		 */
		public void CoinBombGenerate(int _x, int _y, int _radius_x, int _radius_y, int _cnt, int _type)
		{
			for (int f = 0; f < _cnt; f++)
			{
				CoinBombGenerate(ClbUtil.Rand(_radius_x) + _x - (_radius_x >> 1),
						ClbUtil.Rand(_radius_y) + _y - (_radius_y >> 1),
						ClbUtil.Rand(20) - 10, -ClbUtil.Rand_2(15, 30), _type, 0, 0);
			}
			Applet.sceneControl.SceneShake(); // 여기서 부딪히면서 쉐이행;		
		}

		public void CoinBombGenerate(int _x, int _y, int _ax, int _ay, int _val, int _state, int _type)
		{		
			
			if (particleCount >= PARTICLE_MAXNUM - 1)
			{
				return;
			}

			particles[particleCount++].Set(_x, _y, _ax, _ay, _val, _state, _type, 1);
		}


		public void Update()
		{
			for (int f = 0; f < particleCount; f++)
			{
				particles[f].count++;

				// HIT and DISAPPEAR coins bounce with decaying height and then leave; HORZ coins
				// roll with fixed bounce steps.
				if (particles[f].type == COIN_TYPE_HIT || particles[f].type == COIN_TYPE_DISAPPEAR)
				{
					{
						// From frame 3 on, a coin at ground level bounces with a tenth of its last
						// peak; e.g. a peak at -80 gives ay -8, and anything weaker than -2 stops
						// vertical motion. Sideways speed above 5 keeps 8/9.
						if (particles[f].count > 2 && particles[f].y >= 0)
						{
							particles[f].y = 0;
							particles[f].ay = particles[f].maxHeight / 10;
							if (particles[f].ay > -2)
							{
								particles[f].ay = 0;
							}
							if (cons.ABS(particles[f].ax) > 5)
							{
								particles[f].ax = particles[f].ax * 8 / 9;
							}

							particles[f].bounce++;
							
							// After the increment only bounces 1 and 2 play the splatter sound.
							if(particles[f].bounce < 3)
							if(CharacterManager.defaultHeroData.sceneSound == 1)
							GameMain.MakeCoinSplatterSnd();
							
						}

						// After more than 3 bounces near the ground, each frame has a bounce*20 in
						// 300 chance to leave, e.g. 80/300 at bounce 4. The state >= 0 test keeps
						// already-marked coins from rolling again.
						if (particles[f].bounce > 0 && particles[f].state >= 0 && particles[f].bounce > 3 && particles[f].y > -2 && ClbUtil.Rand(300) < particles[f].bounce * 20)
						{
							if (particles[f].type == COIN_TYPE_HIT)
							{
								Applet.moveApplyEffect.AddMoveApplyEffect(particles[f].x, particles[f].y + this.worldY, GameMain.GetTouchChipPosX(), GameMain.GetTouchChipPosY(), 6, (particles[f].value > 0 && particles[f].value <= 5) ? particles[f].value : 1, particles[f].rotate, 0, 0, 0);
								particleCount--;
								particles[f].copy(particles[particleCount]);
								// Steps back so the particle copied into f is processed this
								// frame.
								f--;
								continue;
							}
							else
							{
								// DISAPPEAR coins are not removed at once: state -1 and count 5
								// make the check below remove them once count passes 10.
								particles[f].state = -1;
								particles[f].count = 5;
							}
						}

						if (particles[f].state < 0 && particles[f].count > 10) // 터치 성공하고 10 지난상태면 사라진다
						{
							particleCount--;
							particles[f].copy(particles[particleCount]);
							f--;
						}
						else if (particles[f].count > 3)
						{
							// maxHeight follows the coin only while it rises, so it holds the
							// latest peak used by the next bounce.
							if (particles[f].y + particles[f].ay < particles[f].y)
							{
								particles[f].maxHeight = particles[f].y + particles[f].ay;
							}

							particles[f].x += particles[f].ax;
							particles[f].y += particles[f].ay;

							// Walls sit 20 px inside each screen edge; a coin moving outward is
							// placed on the wall and sent back at 4/5 speed.
							if (particles[f].x <= 20 && particles[f].ax < 0)
							{
								particles[f].x = 20;
								particles[f].ax = -particles[f].ax * 4 / 5;
							}
							else if (particles[f].x >= Graph.lcd_w - 20 && particles[f].ax > 0)
							{			//ax는 0이아님
								particles[f].x = Graph.lcd_w - 20;
								particles[f].ax = -particles[f].ax * 4 / 5;

							}

							// Gravity adds 3 per frame while airborne or moving vertically, capped
							// at a fall speed of 20.
							if (particles[f].y < 0 || particles[f].ay != 0) //만약 가속도가 마이너스가 아닐때 최대값을 대강 알려줌
							{
								particles[f].ay += 3;

								if (particles[f].ay > 20)
								{
									particles[f].ay = 20;
								}
							}

							if (particles[f].y > 0)
							{
								particles[f].y = 0;
							}

							// Spin follows travel direction, 5 degrees per frame; adding 355 mod
							// 360 is the same as subtracting 5.
							if (particles[f].ax > 0)
							{
								particles[f].rotate = (particles[f].rotate + 5) % 360;
							}
							else
							{
								particles[f].rotate = (particles[f].rotate + 355) % 360;
							}
						}
						else
						{

							// During the first three frames count is 1 to 3, so the divisor is 3,
							// 2, then 1 and never zero; e.g. ay -30 moves y by -10, -15, then -30.
							particles[f].x += particles[f].ax / (4 - particles[f].count);
							particles[f].y += particles[f].ay / (4 - particles[f].count);
						}
					}
				}				
				else if (particles[f].type == COIN_TYPE_HORZ)
				{
					// After frame 5, each ground touch bounces with a shrinking fixed height:
					// bounce 0 to 4 give ay -25, -20, -15, -10, -5, and later bounces stay at -5.
					if (particles[f].count > 5 && particles[f].y >= 0)
					{
						particles[f].y = 0;
						particles[f].ay = particles[f].bounce * 5 - 25;
						if (particles[f].ay > -5)
						{
							particles[f].ay = -5;
						}

						particles[f].bounce++;
					}

					// After more than 5 bounces, a coin near the ground has a bounce*10 percent
					// chance per frame to fly to the coin counter and be removed.
					if (particles[f].bounce > 0 && particles[f].bounce > 5 && particles[f].y > -2 && ClbUtil.Rand(100) < particles[f].bounce * 10)
					{
						Applet.moveApplyEffect.AddMoveApplyEffect(particles[f].x, particles[f].y + this.worldY, GameMain.GetCoinPosX(), GameMain.GetCoinPosY(), 0, (particles[f].value > 0 && particles[f].value <= 5) ? particles[f].value : 1, particles[f].rotate, 0, 0, 0);
						particleCount--;
						particles[f].copy(particles[particleCount]);
						f--;
					}
					else
					{
						particles[f].x += particles[f].ax;

						particles[f].ay += 4;

						if (particles[f].ay > 20)
						{
							particles[f].ay = 20;
						}
						particles[f].y += particles[f].ay;

						// Rolling coins stop at y 5, which the landing check still treats as
						// ground.
						if (particles[f].y > 5)
						{
							particles[f].y = 5;
						}

						if (particles[f].ax > 0)
						{
							particles[f].rotate = (particles[f].rotate + 5) % 360;
						}
						else
						{
							particles[f].rotate = (particles[f].rotate + 355) % 360;
						}
					}
				}
			}
		}

		public void Paint()
		{
			for (int f = 0; f < particleCount; f++)
			{
				Applet.gPixelOp.kind = 0;
				// A positive state gives a white tint that grows with count.
				if (particles[f].state > 0)
				{
					PixelOp.set(Applet.gPixelOp, 4, particles[f].count * 20, 0xffffffff);
				}

				if (particles[f].type == COIN_TYPE_HORZ)
				{
					// Rolling coins use frame 2; the other types use frame 1 only at value 5 and
					// frame 0 otherwise.
					Graph.DrawImageRotate(Applet.imgSceneCoin, particles[f].x, particles[f].y + this.worldY, 0, 2, 0, 1, 1, particles[f].rotate, 0, 0, Applet.gPixelOp);
				}
				else
				{
					Graph.DrawImageRotate(Applet.imgSceneCoin, particles[f].x, particles[f].y + this.worldY, 0, (particles[f].value < 5) ? 0 : 1, 0, 1, 1, particles[f].rotate, 0, 0, Applet.gPixelOp);
				}
			}
		}

		public class SceneCoin_Part
		{
			public int x, y;
			public int ax, ay;
			public int param, param2;
			public int count;
			public int state;
			public int bounce;
			public int rotate;
			public int type;
			public int maxHeight;
			public int value;

			/**
			 * Values outside 1..5 become 1. The start angle is a random multiple of 10 degrees,
			 * and maxHeight starts at the spawn y so the first bounce follows the launch height.
			 */
			public void Set(int x, int y, int ax, int ay, int value, int param, int param2, int type)
			{
				int realValue = (value > 0 && value <= 5) ? value : 1;
				this.x = x;
				this.y = y;
				this.ax = ax;
				this.ay = ay;
				this.param = param;
				this.param2 = param2;
				this.count = 0;
				this.state = 0;
				this.bounce = 0;
				this.rotate = ClbUtil.Rand_2(0, 36) * 10;
				this.type = type;
				this.maxHeight = y;
				this.value = realValue;
			}

			/**
			 * Needed by swap-removal; every field must be listed here or it is lost when a
			 * particle moves slot.
			 */
			public void copy(SceneCoin_Part p)
			{
				this.x = p.x;
				this.y = p.y;
				this.ax = p.ax;
				this.ay = p.ay;
				this.param = p.param;
				this.param2 = p.param2;
				this.count = p.count;
				this.state = p.state;
				this.bounce = p.bounce;
				this.rotate = p.rotate;
				this.type = p.type;
				this.maxHeight = p.maxHeight;
				this.value = p.value;
			}
		}
	}


	//코인 관련부분 끝


	public class SceneGosRect
	{
		/**
		 * kind picks the banner image frame (0 to 10), and tick drives the 60-tick timeline in
		 * Paint.
		 */
		public int kind, tick;
		public int value, param;
		public int player;

		public void Init()
		{
			kind = 0;
			tick = value = param = player = 0;
		}

		public void Set(int _kind, int _value, int _param, int _player)
		{
			kind = _kind;
			value = _value;
			param = _param;
			player = _player;
			tick = 0;
		}

		public void Copy(SceneGosRect tgt)
		{
			kind = tgt.kind;
			tick = tgt.tick;
			value = tgt.value;
			param = tgt.param;
			player = tgt.player;
		}
	}
	/**
	 * Live banners occupy [0, sceneGosCnt).
	 */
	public int sceneGosCnt;
	public SceneGosRect[] sceneGos;

	/**
	 * Silently drops the banner when the queue is full or kind is outside 0..10; sceneGos must
	 * already exist from Init(x, y).
	 */
	public void AddSceneGos(int _kind, int _value, int _param, int _player)
	{
		if (sceneGosCnt >= SCENE_GOS_MAX)
		{
			return;
		}

		if (_kind < 0 || _kind >= 11)
		{
			return;
		}

		sceneGos[sceneGosCnt++].Set(_kind, _value, _param, _player);		
	}


	/**
	 * Draw order is house, animals, sign and tally, banners, then coins, so coins appear on top.
	 */
	public void Paint(int local_yPadding)
	{
		
		int canvasId = Applet.getActiveCanvasId();
		house.Paint(local_yPadding);

		PixelOp gPixelOp = Applet.gPixelOp;
		for (int i = 0; i < this.animalCnt; i++)
		{
			// Animals with a kind or motion outside 0..6 are skipped rather than drawn.
			if (animal[i].kind < 0 || animal[i].kind >= 7)
			{
				continue;
			}

			if (animal[i].motion < 0 || animal[i].motion >= 7)
			{
				continue;
			}

			this.calcVec.copy(this.animal[i].moveVector);
			ClbMath.NormalVector2D_fast(this.calcVec);

			ClbMath.VectorToDegree(this.calcVec);
			
			gPixelOp.kind = 0;

			// A collected normal animal fades by 50 alpha per frame; a bursting big animal gets a
			// red tint that grows by 20 per frame up to tick 10.
			if (animal[i].state == SceneAnimal.STATE_END)
			{
				if (animal[i].GetType() != SceneAnimal.TYPE_BIG)
				{
					PixelOp.set(gPixelOp, 1, Graph.ALPHA_MAX - (animal[i].tick * 50), 0xff000000);
				}
				else
				{
					PixelOp.set(gPixelOp, 4, ((animal[i].tick < 10)?animal[i].tick:10) * 20, 0xffff0000);
				}
			}
			else if (animal[i].state == SceneAnimal.STATE_HIJACKING)
			{
				// A hijacked animal gets a marker above it that bobs with tick % 5 * 2.
				Graph.DrawImageScale(GameMain.imgBlkEff_Up, house.draw_x + animal[i].pos.x, house.draw_y + animal[i].pos.y + animal[i].draw_offset - 60 + animal[i].tick % 5 * 2 + local_yPadding, 0, 0, 0, 60, 60, 1, 1, 2,0,null);
			}

			// The animal faces one way right of the origin (0) and the other way left of it (1); y
			// includes draw_offset and the padding.
			Applet.animalControl.DrawMotion(animal[i].GetType()
					, animal[i].kind, house.draw_x + animal[i].pos.x, house.draw_y + animal[i].pos.y + animal[i].draw_offset + local_yPadding
					, animal[i].motionTick, (animal[i].pos.x >= 0) ? 0 : 1
					, animal[i].motion
					, gPixelOp);

		}


		Graph.DrawImage(Applet.imgHouseSign,house.draw_x + house.offset_x + 20 , house.draw_y + house.offset_y + 17 + local_yPadding,0,0,0,1,2,0,null);
		// Shows the total of collected animals on the house sign.
		Graph.DrawNum(Applet.imgNumberMoneyBlack
					, house.draw_x + house.offset_x + 20, house.draw_y + house.offset_y + 5 + local_yPadding
					, 0
					, GetCntStrikeAnimalTotal()
					, 1
					, 2
					,-2, false);

		if (sceneGosCnt > 0)
		{
			for (int f = 0; f < sceneGosCnt; f++)
			{  	
				if (!(sceneGos[f].kind >= 0 && sceneGos[f].kind < 11))
				{
					continue;
				}

				int resultY = SCENE_EFF_TXT_Y;
				// For ticks 0 to 39 a flame line band is tiled every 260 px across the screen;
				// from tick 40 the text rises 2 px per tick, e.g. tick 50 puts it at 90 - 20 = 70.
				if (sceneGos[f].tick < 40)
				{
					// Band thickness ramps up and down: ticks 0 to 5 give 0, 0, 1, 1, 2, 2, ticks
					// 35 to 39 give 2, 2, 1, 1, 0, and it is 3 in between.
					int plusSizeY = (sceneGos[f].tick > 3) ? 3 : sceneGos[f].tick;

					//y축 사각형만 효과
					if (sceneGos[f].tick / 2 < 3)
						plusSizeY = sceneGos[f].tick / 2;
					else if ((40 - sceneGos[f].tick) / 2 < 3)
						plusSizeY = (40 - sceneGos[f].tick) / 2;


					for (int i = 0; i < Graph.lcd_w; i += 260)
					{
						// (tick % 4) >> 1 alternates every 2 ticks between the two draw modes,
						// making the band flicker.
						if ((sceneGos[f].tick % 4) >> 1 == 0)
						{
							Graph.DrawImage(Applet.imgFlameRedLine, i, SCENE_EFF_TXT_Y, 0, plusSizeY, 0,0,1,0,null);
						}
						else
						{
							Graph.DrawImage(Applet.imgFlameRedLine, i, SCENE_EFF_TXT_Y, 0, plusSizeY, 0,0,1,2,null);
						}
					}
				}
				else
				{
					resultY = SCENE_EFF_TXT_Y - ((sceneGos[f].tick - 40) * 2);
				}
				
				// Text appears after tick 5. Ticks 6 to 9 squash and stretch it, e.g. tick 6 gives
				// width 140, height 40 and a white flash of 240; after tick 55 it fades by (60 -
				// tick) * 50.
				if (sceneGos[f].tick > 5)
				{
					Applet.gPixelOp_2.kind = 0;

					int width = 100, height = 100;
					if (sceneGos[f].tick > 5 && sceneGos[f].tick < 10)
					{
						width = 100 + ((10 - sceneGos[f].tick) * 10);
						height = 100 - ((10 - sceneGos[f].tick) * 15);
						PixelOp.set(Applet.gPixelOp_2, 4, (10 - sceneGos[f].tick) * 60, 0xffffffff);
					}
					else if (sceneGos[f].tick > 55)
					{
						PixelOp.set(Applet.gPixelOp_2, 1, (60 - sceneGos[f].tick) * 50, 0xff000000);
					}

					if (sceneGos[f].kind < 11)
					{
						//카드짬뽕
						if (sceneGos[f].kind <= 8)
						{
							Graph.DrawImageScale(GameMain.gameGostop.imgJocboEffText, Graph.lcd_cw, resultY, 0, sceneGos[f].kind, 0, width, height, 1, 1, 0, 0, Applet.gPixelOp_2);						
						}
						else
						{
							Graph.DrawImageScale(Applet.imgJocboEff, Graph.lcd_cw, resultY, 0, sceneGos[f].kind, 0, width, height, 1, 1, 0, 0, Applet.gPixelOp_2);
						}
					}
				}
			}
		}

		coin.Paint();
	}

}
