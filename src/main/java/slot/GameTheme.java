package slot;

/**
 * Colours, drawables and costs of one ZZallot slot machine (1, 5, 10 or 25). gameType is also
 * the number of jackpot tickets a spin takes, cost the ZZAL it takes.
 */
public class GameTheme {

    public int gameType;
    public int cost;

    public int mainColor;
    public int backgroundColor;
    public int boxColor;

    public int patternBackgroundRes;
    public int headerBarRes;
    public int boxTopRes;
    public int boxBottomRes;
    public int borderRes;
    public int buttonRes;
    public int buttonSelectedRes;
    public int buttonInactiveRes;
    public int ticketExchangeRes;

    public int result1Res;
    public int result2Res;
    public int result3Res;
    public int result4Res;
    public int result5Res;
    public int result6Res;

    public int requirementTextRes;
}
