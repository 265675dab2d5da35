/*
 * One static slot for the shared policy; it is null until assigned.
 */
package registry;

import policy.PrivacyPolicy;

/**
 * Holds the policy that SplashActivity sets up, for the screens that open its link.
 */
public class PolicyRegistry {
    public static PrivacyPolicy policy;
}
