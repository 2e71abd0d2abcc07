/*
 * Supplies ButterKnife with a binding for AddAdultVaccineActivity by creating its _ViewBinding for
 * the given target, finder and source.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAdultVaccineActivity_ViewBinder implements ViewBinder<AddAdultVaccineActivity> {
    @Override
    public Unbinder bind(Finder finder, AddAdultVaccineActivity target, Object source) {
        return new AddAdultVaccineActivity_ViewBinding<>(target, finder, source);
    }
}
