/*
 * Each get call pulls one value from each of five providers, in field order, and builds a new d52
 * from them; nothing is cached. The first two providers are fixed static instances, and only the
 * last three come from the constructor.
 */
package unnamed;

public final class StateFactory3 implements Ok0 {

    public final Mv1<SC> firstProvider;
    public final Mv1<SC> secondProvider;
    public final Mv1<xF1> thirdProvider;
    public final Mv1<E82> fourthProvider;
    public final Mv1<Ui2> fifthProvider;

    public StateFactory3(GY thirdProvider, F82 fourthProvider, Vi2 fifthProvider) {
        this.firstProvider = a22.Code.Code;
        this.secondProvider = b22.Code.Code;
        // GY goes through a raw Mv1 cast, so no element type is checked here.
        this.thirdProvider = (Mv1<xF1>) (Mv1) thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        SC first = this.firstProvider.get();
        SC second = this.secondProvider.get();
        xF1 third = this.thirdProvider.get();
        E82 fourth = this.fourthProvider.get();
        Ui2 fifth = this.fifthProvider.get();
        d52 result = new d52(first, second, third, fourth, fifth);
        return result;
    }
}
