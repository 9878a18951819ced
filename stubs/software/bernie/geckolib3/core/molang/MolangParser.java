// Stand-in for GeckoLib's Molang parser: evaluates nothing; handed to the animation loader as GeckoLib does.
package software.bernie.geckolib3.core.molang;

/**
 * Holds no variables or functions here; GeckoLib's parser evaluates Molang expressions.
 */
public class MolangParser {
}
