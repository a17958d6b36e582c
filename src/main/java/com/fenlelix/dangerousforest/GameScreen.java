/*
 * Runs one play of the runner: each render spawns and scrolls obstacles, checks hits, reads taps,
 * moves the layered background and the player, then draws. show() calls initialize(), so every
 * switch to this screen starts a fresh run while the images and sounds loaded in the constructor
 * are reused. Once the player has fallen off the bottom after a hit, render may request an ad and
 * switches to the game-over screen, which reads the static score.
 */
package com.fenlelix.dangerousforest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

public class GameScreen implements Screen {

	// Game over counter; an ad is shown on the first and then on every third game over
	int gameover_count = 3;
	// Player state values: 1 = RUNNING 2 = JUMPING 3 = DOUBLE_JUMPING 4 = ROLLING 5 = GAME_OVER
	// Variables for level objects
	private final ForestGame game;
	private float bckgndnear_x;
	private float bckgndmiddle_x;
	private float bckgndfar_x;
	/**
	 * World units moved per render call; the movement code does not scale it by delta time.
	 */
	private float game_speed;
	/**
	 * A new group spawns once the last obstacle's x drops below 800 - 430 = 370.
	 */
	private float obst_distance;
	private Random obstacle_random;
	private Vector3 touch_pos;
	// Background tile images
	private TextureRegion bckgnd_near_1;
	private TextureRegion bckgnd_near_2;
	private TextureRegion bckgnd_middle;
	private TextureRegion bckgnd_far;
	// Obstacle tile images
	public TextureRegion spider_region;
	public TextureRegion tree_region;
	private Array<Obstacle> obstacles;
	// Animations
	private TextureRegion jump_frame;
	private Animation<TextureRegion> run_animation;
	private Animation<TextureRegion> roll_animation;
	private TextureRegion current_frame;
	private float run_state;
	private float roll_state;
	// Game objects
	private Player player;
	private boolean game_over;
	//game score
	public static int score;
	// Sounds and music
	private Sound action_sound;
	private Sound hurt_sound;
	// Other objects
	private ShapeRenderer shape_render;
	private OrthographicCamera camera;

	public GameScreen(final ForestGame gam) {

		game = gam;

		bckgndnear_x = 0;
		bckgndmiddle_x = 0;
		bckgndfar_x = 0;
		game_speed = 12.95f;
		obst_distance = 430;

		touch_pos = new Vector3();

		// Load screen element images from texture atlas
		bckgnd_near_1 = game.atlas.findRegion("bckgnd-near-1");
		bckgnd_near_2 = game.atlas.findRegion("bckgnd-near-2");
		bckgnd_middle = game.atlas.findRegion("bckgnd-middle");
		bckgnd_far = game.atlas.findRegion("bckgnd-far");
		spider_region = game.atlas.findRegion("spider");
		tree_region = game.atlas.findRegion("tree");

		// Prepare all objects
		jump_frame = game.atlas.findRegion("run-01");
		// Launch velocity 20 and a pull of 1.7 per frame; initialize() sets the same values again.
		player = new Player(jump_frame, 20, 1.7f);
		run_animation = new Animation(0.1f, game.atlas.findRegion("run-01"),
				game.atlas.findRegion("run-02"),
				game.atlas.findRegion("run-03"),
				game.atlas.findRegion("run-04"));
		// The roll's 15 frames at 0.03 s last 0.45 s; render plays it once and then returns to
		// running.
		roll_animation = new Animation(0.03f,
				game.atlas.findRegion("roll-01"),
				game.atlas.findRegion("roll-02"),
				game.atlas.findRegion("roll-03"),
				game.atlas.findRegion("roll-04"),
				game.atlas.findRegion("roll-05"),
				game.atlas.findRegion("roll-06"),
				game.atlas.findRegion("roll-07"),
				game.atlas.findRegion("roll-08"),
				game.atlas.findRegion("roll-09"),
				game.atlas.findRegion("roll-10"),
				game.atlas.findRegion("roll-11"),
				game.atlas.findRegion("roll-12"),
				game.atlas.findRegion("roll-13"),
				game.atlas.findRegion("roll-14"),
				game.atlas.findRegion("roll-15"));

		action_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/jump.wav"));
		hurt_sound = Gdx.audio.newSound(Gdx.files.internal("sounds/hurt.mp3"));

		shape_render = new ShapeRenderer();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Const.VIEWPORT_W, Const.VIEWPORT_H);

	}
	
	//initializer
	private void initialize(){
		game_over = false;
		score = 0;
		player.initialize(jump_frame, 20, 1.7f);

		// render reads the last element first thing each frame, so a run must begin with one
		// obstacle; nextInt(2) picks spider or tree at even odds.
		obstacles = new Array<Obstacle>();
		obstacle_random = new Random();

		if(obstacle_random.nextInt(2) == 0)	obstacles.add(new Obstacle(spider_region, "spider"));
		else	obstacles.add(new Obstacle(tree_region, "tree"));
		
		
	}
	@Override
	public void render(float delta) {

		// Clear the screen
		Gdx.gl.glClearColor(0.6117647f, 0.5764706f, 0.5803922f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		float deltaTime = Gdx.graphics.getDeltaTime();

		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		shape_render.setProjectionMatrix(camera.combined);

		// New obstacle spawn control
		if (obstacles.get(obstacles.size - 1).x < Const.VIEWPORT_W
				- obst_distance) {
			// Groups are added left to right from x 800, so the last element is always the
			// farthest right. Each of five patterns is equally likely; pattern 2, for example,
			// puts trees at 800, 950 and 1100, and pattern 4 alternates tree and spider at 800,
			// 1170, 1540 and 1910.
			int rnd = obstacle_random.nextInt(5);
			
			if (rnd == 0) {
				obstacles.add(new Obstacle(spider_region, "spider"));
			}
			if (rnd == 1) {
				obstacles.add(new Obstacle(tree_region, "tree"));
			}
			if (rnd == 2) {
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.get(obstacles.size - 1).x += 150;
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.get(obstacles.size - 1).x += 300;
			}
			if (rnd == 3) {
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.get(obstacles.size - 1).x += 370;
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.get(obstacles.size - 1).x += 740;
			}
			if (rnd == 4) {
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.add(new Obstacle(spider_region, "spider"));
				obstacles.get(obstacles.size - 1).x += 370;
				obstacles.add(new Obstacle(tree_region, "tree"));
				obstacles.get(obstacles.size - 1).x += 740;
				obstacles.add(new Obstacle(spider_region, "spider"));
				obstacles.get(obstacles.size - 1).x += 1110;
			}
		}

		// Obstacles manipulations
		// Backwards, so a removal shifts no obstacle that is still to be checked.
		for (int i = obstacles.size - 1; i >= 0; i--) {
			Obstacle obst = obstacles.get(i);

			// Each obstacle past x -250 is removed and scores 10; this keeps happening after a hit
			// until the screen switches.
			if (obst.x < -250) {
				obstacles.removeValue(obst, true);
				score = score + 10;
			}

			// Hit boxes here come from the previous frame's updates further down. Only the first
			// hit acts: velocity 20 - 10 = 10 with a pull of 0.5 gives a short rise and a slow
			// fall while Player.update spins the player.
			if (player.bounds.overlaps(obst.bounds) && game_over == false) {
				game_over = true;
				player.accel = 0.5f;
				player.velocity = player.max_jmp-10;
				player.state = player.GAME_OVER;
				hurt_sound.play();
			}

		}

		// Control character's current animation frame
		if (player.state == player.RUNNING) {
			// Each state's timer zeroes the other, so a roll always starts at its first frame;
			// jumping keeps the jump frame set on takeoff.
			run_state = run_state + deltaTime;
			roll_state = 0;
			current_frame = run_animation.getKeyFrame(run_state, true);
		}
		if (player.state == player.ROLLING) {
			roll_state = roll_state + deltaTime;
			run_state = 0;
			current_frame = roll_animation.getKeyFrame(roll_state, true);
			if (roll_animation.isAnimationFinished(roll_state)) {
				player.state = player.RUNNING;
			}
		}

		// Control player movement
		if (Gdx.input.justTouched()) {
			touch_pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Maps the window pixel, y counted from the top, into camera units with y up, so 180
			// is the same height on any screen; taps below roll, taps above jump, and exactly 180
			// does nothing.
			camera.unproject(touch_pos);

			if (touch_pos.y < 180) {
				if (player.state == player.RUNNING) {
					player.state = player.ROLLING;
					action_sound.play();
				}
			}

			if (touch_pos.y > 180) {
					// A jump starts only from running; a second tap mid-jump relaunches at 20 - 8
					// = 12 with a pull of 1.0, and a third does nothing because DOUBLE_JUMPING
					// matches neither branch.
					if (player.state == player.RUNNING) {
						player.accel = 1.7f;
						player.state = player.JUMPING;
						current_frame = jump_frame;
						action_sound.play();
				}
						else
						if (player.state == player.JUMPING) {
							player.velocity = player.max_jmp - 8;
							player.accel = 1.0f;
							player.state = player.DOUBLE_JUMPING;
							action_sound.play();
						}
			}
		}

		// Control background loop
		if (bckgndnear_x <= -Const.VIEWPORT_W + game_speed) {
			// Each layer is drawn twice, 800 apart, so wrapping before -800 keeps the screen
			// covered.
			bckgndnear_x = -game_speed;
		} else {
			bckgndnear_x -= game_speed;
		}

		// Middle and far layers move at a third and a fifth of the speed, about 4.32 and 2.59 per
		// frame, and wrap alike: when the next step would reach -800, x is set to where one step
		// from 0 lands.
		if (bckgndmiddle_x <= -Const.VIEWPORT_W + game_speed / 3) {
			bckgndmiddle_x = -game_speed / 3;
		} else {
			bckgndmiddle_x -= game_speed / 3;
		}

		if (bckgndfar_x <= -Const.VIEWPORT_W + game_speed / 5) {
			bckgndfar_x = -game_speed / 5;
		} else {
			bckgndfar_x -= game_speed / 5;
		}

		// Move obstacles
		for (Obstacle obst : obstacles) {
			// Moving after the hit test means a new obstacle's empty hit box is first set here,
			// before it can be hit next frame.
			obst.update(game_speed);
		}

		// Update player state
		player.update();

		/* ============= DRAW ALL ===================*/
		game.batch.begin();
		// Draw background
		game.batch.draw(bckgnd_far, bckgndfar_x, 0);
		game.batch.draw(bckgnd_far, bckgndfar_x + Const.VIEWPORT_W, 0);
		game.batch.draw(bckgnd_middle, bckgndmiddle_x, 0);
		game.batch.draw(bckgnd_middle, bckgndmiddle_x + Const.VIEWPORT_W, 0);
		game.batch.draw(bckgnd_near_1, bckgndnear_x, 0);
		game.batch.draw(bckgnd_near_1, bckgndnear_x + Const.VIEWPORT_W, 0);
		game.batch.draw(bckgnd_near_2, bckgndnear_x,
				Const.VIEWPORT_H
						- bckgnd_near_2.getRegionHeight());
		game.batch.draw(bckgnd_near_2, bckgndnear_x + Const.VIEWPORT_W,
				Const.VIEWPORT_H
						- bckgnd_near_2.getRegionHeight());
		// Draw player
		if (game_over == false) {
			game.batch.draw(current_frame, player.x, player.y);
		} else {

			// After a hit the jump frame is drawn turned about its centre by player.rotation,
			// which grows 10 degrees per frame.
			game.batch.draw(jump_frame, player.x, player.y,
					jump_frame.getRegionWidth() / 2,
					jump_frame.getRegionHeight() / 2,
					jump_frame.getRegionWidth(), jump_frame.getRegionHeight(),
					1f, 1f, player.rotation);
			// Player.update clamps y to exactly minus the image height once the fall passes it, so
			// this equality marks the end of the fall.
			if (player.y == -player.rgn.getRegionHeight()) {
				
				// gameover_count runs 3, 1, 2, 3, so ads come on game overs 1, 4, 7; it is never
				// reset between plays.
				if(gameover_count == 3){
					ForestGame.myRequestHandler.showAds(true);
					gameover_count = 0;
					
				}				gameover_count = gameover_count + 1;
				game.setScreen(ForestGame.gameover_screen);
			}
		}
		game.batch.end();


		// Draw ground
		shape_render.begin(ShapeRenderer.ShapeType.Filled);
		shape_render.setColor(0.14901961f, 0.078431375f, 0.09019608f, 1f);
		shape_render.rect(0, 0, Const.VIEWPORT_W, 46);

		// Enlight screen on Game over
		if (game_over == true) {
			// Blending makes the 0.3 alpha red overlay tint the scene instead of hiding it.
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shape_render.setColor(1.0f, 0f, 0f, 0.3f);
			shape_render.rect(0, 0, Const.VIEWPORT_W, Const.VIEWPORT_H);
		}

		shape_render.end();

		// Draw interface
		game.batch.begin();
		for (Obstacle obst : obstacles) {
			game.batch.draw(obst.rgn, obst.x, obst.y);
		}

		game.font.draw(game.batch, "Score: " + score, 10, 450);

		game.batch.end();

	}

	@Override
	public void resize(int width, int height) {
	}
	

	@Override
	// Showing up the screen
	public void show() {
		initialize();	
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		action_sound.dispose();
		hurt_sound.dispose();		
	}
}
