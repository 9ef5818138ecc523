/*
 * Supplies the SdkFeedGame that BuzzAdBenefitModule.INSTANCE builds, through one shared factory
 * that takes no inputs. Both get() and the static providesBuzzRoulette() end in the same
 * null-checked module call.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvidesBuzzRouletteFactory implements Factory<SdkFeedGame> {
  @Override
  public SdkFeedGame get() {
    return providesBuzzRoulette();
  }

  public static BuzzAdBenefitModule_ProvidesBuzzRouletteFactory create() {
    return BuzzAdBenefitModule_ProvidesBuzzRouletteFactory.InstanceHolder.INSTANCE;
  }

  public static SdkFeedGame providesBuzzRoulette() {
    // Throws a NullPointerException if the module returns null, so callers never receive null from
    // this path.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.providesBuzzRoulette());
  }

  private static final class InstanceHolder {
    private static final BuzzAdBenefitModule_ProvidesBuzzRouletteFactory INSTANCE = new BuzzAdBenefitModule_ProvidesBuzzRouletteFactory();
  }
}
