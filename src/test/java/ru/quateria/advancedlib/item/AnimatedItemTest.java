/*
 * Checks that AnimatedItem and AnimatedItemSword each register a single looping controller for the
 * animation name given to their constructor, and none when that name is null. Items are built as
 * anonymous subclasses through two helpers that record them in made. The AfterEach step removes
 * every recorded item from the static ITEMS and ITEMSSword lists. The second test wraps each
 * item's own predicate to force a stop, then checks that the predicate restarts the animation.
 */
package ru.quateria.advancedlib.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;

class AnimatedItemTest {
    private static final String MOD = "i7test";
    private final List<Item> made = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        ExampleHost.start();
    }

    @AfterEach
    void restore() {
        AnimatedItem.ITEMS.removeAll(made);
        AnimatedItemSword.ITEMSSword.removeAll(made);
    }

    @Test
    void itemsRegisterOneControllerThatLoopsTheNamedAnimation() {
        for (IAnimatable item : List.of(item("swing"), sword("swing"))) {
            // Animation data for id 0 is created on first request, and that request registers the
            // controllers.
            AnimationData data = item.getFactory().getOrCreateAnimationData(0);
            assertEquals(1, data.getAnimationControllers().size());
            AnimationController<?> controller = data.getAnimationControllers().values().iterator().next();
            // One process pass runs the predicate, which sets the current animation that is
            // compared next.
            data.process();
            assertEquals(new Animation("swing", true), controller.getCurrentAnimation());
            assertNotEquals(AnimationState.Stopped, controller.getAnimationState(), "the predicate continues");
        }
        // A null animation name must leave the controller map empty.
        for (IAnimatable item : List.of(item(null), sword(null))) {
            assertTrue(item.getFactory().getOrCreateAnimationData(0).getAnimationControllers().isEmpty());
        }
    }

    @Test
    void aStoppedControllerIsReloadedByThePredicate() {
        AnimatedItem item = item("swing");
        AnimatedItemSword sword = sword("swing");
        boolean[] stop = {false};
        // Each lambda returns STOP while the flag is set and otherwise defers to the item's own
        // predicate, so the test controls when the stop happens.
        List<AnimationController<?>> controllers = List.of(
                new AnimationController<>(item, "c", 0, event -> stop[0] ? PlayState.STOP : item.predicate(event)),
                new AnimationController<>(sword, "c", 0, event -> stop[0] ? PlayState.STOP : sword.predicate(event)));
        for (AnimationController<?> controller : controllers) {
            // The flag is reset per controller so the sword's pass starts from the same state as
            // the item's.
            stop[0] = false;
            controller.process();
            stop[0] = true;
            controller.process();
            assertEquals(AnimationState.Stopped, controller.getAnimationState());
            // the same animation again would not restart a stopped controller unless it is marked for reload
            stop[0] = false;
            controller.process();
            // Once the flag clears, the item's predicate alone must bring the controller out of
            // the stopped state with the same looping "swing".
            assertNotEquals(AnimationState.Stopped, controller.getAnimationState());
            assertEquals(new Animation("swing", true), controller.getCurrentAnimation());
        }
    }

    private AnimatedItem item(String animation) {
        // The empty body makes an anonymous subclass. Recording it in made lets restore remove it
        // from the static list afterwards.
        AnimatedItem item = new AnimatedItem("blade", MOD, animation) {
        };
        made.add(item);
        return item;
    }

    private AnimatedItemSword sword(String animation) {
        AnimatedItemSword sword = new AnimatedItemSword("blade", MOD, animation) {
        };
        made.add(sword);
        return sword;
    }
}
