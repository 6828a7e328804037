// Stands in for androidx.lifecycle.ViewModelLazy under the renamed package the code imports (H2),
// where its store, factory and extras producers come as raw functions (merged lambdas returning Any);
// hands on to the real ViewModelLazy.
package H2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The view model of the class, made on first use from the store, factory and extras given. */
class ViewModelLazy<VM : ViewModel>(
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any
) : Lazy<VM> by androidx.lifecycle.ViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    { factoryProducer() as ViewModelProvider.Factory },
    { extrasProducer() as CreationExtras }
)
