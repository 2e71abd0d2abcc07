/*
 * Supplies ButterKnife with a binding for AddAnnualPhysicalActivity by creating its _ViewBinding
 * for the given target, finder and source.
 */
package adddata;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddAnnualPhysicalActivity_ViewBinder implements ViewBinder<AddAnnualPhysicalActivity> {
    @Override
    public Unbinder bind(Finder finder, AddAnnualPhysicalActivity target, Object source) {
        return new AddAnnualPhysicalActivity_ViewBinding<>(target, finder, source);
    }
}
